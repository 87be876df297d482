/*
 * Keeps the URL and link behaviour of URLSpan but turns off the underline and, when a colour is
 * given, draws the text in it.
 */
package dk.tv2.android.core.common.string

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class URLSpanNoUnderline(url: String?, val textColor: Color? = null) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The superclass is called first so the settings below override its default link paint.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        textColor?.let { color ->
            ds.color = color.toArgb()
        }
    }
}
