/*
 * Previews MyPageSwitchRow inside a Surface, with sample text and the switch unchecked.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MyPageSwitchRowPreview() {
    Surface {
        // The empty change handler means toggling does nothing, so the switch stays unchecked.
        MyPageSwitchRow(
            title = "Breaking",
            isChecked = false,
            onCheckedChange = {
            },
            subtitle = "Modtag notifikationer på breaking nyheder"
        )
    }
}
