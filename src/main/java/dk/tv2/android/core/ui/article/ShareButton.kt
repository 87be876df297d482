/*
 * Renders a full-width strip with a small pill-shaped share button centered in it, and passes each
 * tap to the caller's onClick. Both colors come from the core custom color scheme: the strip uses
 * its background, and the button tints its icon with shareButtonIconTint and fills itself with the
 * same color at 6% opacity. A private preview shows it inside CorelibrariesTheme.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun ShareButton(
    onClick: () -> Unit
) {
    // The 24dp vertical padding leaves space above and below the 32dp button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.coreCustomColorScheme.background)
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With no elevation and zero content padding, the 32dp height holds just the icon. The
        // 40dp corner radius is more than half of that height, so both ends are fully round.
        Button(
            onClick = onClick,
            modifier = Modifier.height(32.dp),
            elevation = null,
            shape = RoundedCornerShape(40.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.coreCustomColorScheme.shareButtonIconTint.copy(
                    alpha = 0.06f
                ),
                contentColor = MaterialTheme.coreCustomColorScheme.shareButtonIconTint,
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Accessibility services announce the description "Share Button".
            Icon(
                Icons.Filled.Share, "Share Button", modifier = Modifier
                    .wrapContentSize()
                    .background(Color.Transparent)
            )
        }
    }
}

@Preview(
    widthDp = 360,
    heightDp = 640,
    showBackground = true,
    backgroundColor = 0xFF000000
)
@PreviewFontScale
@PreviewLightDark
@Composable
private fun ShareButtonPreview() {
    CorelibrariesTheme {
        // The empty lambda means taps do nothing in the preview.
        ShareButton {

        }
    }
}
