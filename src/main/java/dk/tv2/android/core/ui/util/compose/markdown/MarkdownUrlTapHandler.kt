/*
 * Turns a tap into a link callback by mapping the offset to a character index in the stored text
 * layout, reading the first string annotation at that index, and passing its item to onUriClick
 * when its tag is "url".
 */
package dk.tv2.android.core.ui.util.compose.markdown

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

private class MarkdownUrlTapHandler(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onUriClick: (String) -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // If no layout has been stored yet, the tap is ignored.
        layoutResult.value?.also { layoutResult ->
            val position: Int = layoutResult.getOffsetForPosition(offset)
            val url: AnnotatedString.Range<String>? = text
                .getStringAnnotations(
                    start = position,
                    end = position
                ).firstOrNull()

            val uri: String? = url?.let { url ->
                if (url.tag == "url") url.item else null
            }

            uri?.let {
                onUriClick(it)
            }
        }
    }
}
