/*
 * Holds the four text styles that LoginTheme supplies; any style not passed stays
 * TextStyle.Default.
 */
package dk.tv2.android.login.theme

import androidx.compose.ui.text.TextStyle

data class CviTypography(
    val bodyL: TextStyle = TextStyle.Default,
    val bodyXL: TextStyle = TextStyle.Default,
    val subheadlineL: TextStyle = TextStyle.Default,
    val buttonLabelXL: TextStyle = TextStyle.Default,
)
