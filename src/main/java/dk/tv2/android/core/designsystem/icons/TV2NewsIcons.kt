/*
 * Wraps Material icons in a design-system enum and draws one through the Material 3 Icon, so
 * callers pick an icon by token instead of by vector.
 */
package dk.tv2.android.core.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The design system's icons, each drawn from one vector. */
enum class TV2NewsIcons(val imageVector: ImageVector) {
    Share(Icons.Filled.Share),
}

@Composable
fun TV2NewsIcon(
    iconToken: TV2NewsIcons,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    // The default Color.Unspecified tint leaves the vector's own colors.
    Icon(
        imageVector = iconToken.imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
