/*
 * Fixed colours, corner shapes and font families, each built once at the top level; every colour
 * literal is ARGB with FF alpha, so all are fully opaque.
 */
package dk.tv2.android.login.theme.resources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import dk.tv2.android.loginlibrary.R

// Colors, shapes and fonts of LoginTheme.
val primary = Color(0xFF0B1A2B)
val link = Color(0xFF1C6BD9)
val gray700 = Color(0xFF4D5560)
val gray900 = Color(0xFF1A1D21)
val accentColorGreen = Color(0xFF00A66E)

/**
 * Corner radius grows with component size: 4, 8 and 12 dp.
 */
val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(12.dp),
)

/**
 * Each family holds a single font from the login library's resources, so bold text uses tv2Bold
 * rather than a weight of tv2Regular.
 */
val tv2Regular = FontFamily(Font(R.font.tv2_regular))
val tv2Medium = FontFamily(Font(R.font.tv2_medium))
val tv2Bold = FontFamily(Font(R.font.tv2_bold))
