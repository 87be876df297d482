/*
 * Builds the login screens' theme by bundling four text styles and four colours into CviTypography
 * and CviColors. Both are published through two composition locals. A MaterialTheme is then set up
 * inside that scope, so content can read the custom values through LoginTheme and the standard
 * Material ones as well. The locals must be provided before MaterialTheme reads them, which is why
 * it sits inside the provider block.
 */
package dk.tv2.android.login.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import dk.tv2.android.login.theme.resources.accentColorGreen
import dk.tv2.android.login.theme.resources.gray700
import dk.tv2.android.login.theme.resources.gray900
import dk.tv2.android.login.theme.resources.link
import dk.tv2.android.login.theme.resources.primary
import dk.tv2.android.login.theme.resources.shapes
import dk.tv2.android.login.theme.resources.tv2Bold
import dk.tv2.android.login.theme.resources.tv2Medium
import dk.tv2.android.login.theme.resources.tv2Regular

/**
 * These locals are static, so a newly provided value recomposes the whole provided subtree instead
 * of tracking individual readers. Their lambdas supply the all-default values that are seen
 * outside LoginTheme.
 */
val LocalCviTypography: ProvidableCompositionLocal<CviTypography> = staticCompositionLocalOf { CviTypography() }
val LocalCviColors: ProvidableCompositionLocal<CviColors> = staticCompositionLocalOf { CviColors() }

@Composable
fun LoginTheme(content: @Composable () -> Unit) {
    // Line heights are in em, so they scale with font size: 1.4.em at 10sp gives 14sp lines.
    val bodyL =
        TextStyle(
            fontSize = 10.sp,
            fontFamily = tv2Regular,
            lineHeight = 1.4.em,
        )

    val bodyXL =
        TextStyle(
            fontSize = 14.sp,
            fontFamily = tv2Regular,
            lineHeight = 1.4.em,
        )

    val subheadlineL =
        TextStyle(
            fontSize = 18.sp,
            fontFamily = tv2Bold,
            lineHeight = 1.2.em,
        )

    val buttonLabelXL =
        TextStyle(
            fontSize = 14.sp,
            fontFamily = tv2Medium,
            lineHeight = 1.1.em,
        )

    val cviTypography =
        CviTypography(
            bodyL = bodyL,
            bodyXL = bodyXL,
            subheadlineL = subheadlineL,
            buttonLabelXL = buttonLabelXL,
        )

    val cviColors =
        CviColors(
            accentColorGreen = accentColorGreen,
            link = link,
            gray700 = gray700,
            gray900 = gray900,
        )

    CompositionLocalProvider(
        LocalCviTypography provides cviTypography,
        LocalCviColors provides cviColors,
    ) {
        // Read here, inside the provider, LocalCviTypography.current returns the cviTypography
        // built above, so Material body1 is the same style as bodyXL.
        MaterialTheme(
            colors = lightColors(primary = primary, background = Color.White),
            typography =
                Typography(
                    body1 = LocalCviTypography.current.bodyXL,
                ),
            shapes = shapes,
            content = content,
        )
    }
}
