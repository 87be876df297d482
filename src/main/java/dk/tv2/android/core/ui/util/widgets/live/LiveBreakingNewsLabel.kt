/*
 * Shows the live breaking-news label in Compose by wrapping the view-based BreakingNewsLabel in
 * AndroidView, and only while isShown is true; when isShown turns false the view leaves the
 * composition.
 */
package dk.tv2.android.core.ui.util.widgets.live

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

@Composable
fun LiveBreakingNewsLabel(
    isShown: Boolean
) {
    // Theme colors are read here, in composable scope, and turned into ARGB ints, because the
    // factory lambda is not composable and the view API takes plain ints.
    val primaryColorInt = MaterialTheme.coreCustomColorScheme.neutralWhite.toArgb()
    val backgroundColorInt = MaterialTheme.coreCustomColorScheme.baseNewsPrimary.toArgb()
    if (isShown) {
        // With no update block, these settings are applied once when the view is created, so a
        // later color change reaches it only when the view is created again.
        AndroidView(
            factory = { context ->
                BreakingNewsLabel(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(16, 8, 16, 8)
                    setTextSize(FontSizes.xxSmall.value)
                    text = context.getString(R.string.breaking_label_live)
                    maxLines = 1
                    setBackgroundColor(backgroundColorInt)
                    setTextColor(primaryColorInt)
                    typeface = context.resources.getFont(R.font.tv2_medium)
                }
            }
        )
    }
}
