/*
 * Exposes design-system text styles through a MaterialTheme extension that returns the
 * TV2TextStyles object itself, so callers reach TV2Typography styles from the theme. Each style is
 * built in a composable getter because its font size comes from a dimension resource, so it
 * follows the current configuration.
 */
package dk.tv2.android.core.designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.custom.fontDimensionResource
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular

/**
 * Named text styles of the design system, read as `MaterialTheme.TV2TextStyles.Typography.X`.
 */
object TV2TextStyles {
    val Typography = TV2Typography
}

object TV2Typography {
    val Body: TextStyle
        @Composable
        get() = TextStyle(fontSize = fontDimensionResource(R.dimen.typography_m), fontFamily = tv2Regular)

    val BodyBold: TextStyle
        @Composable
        get() = TextStyle(fontSize = fontDimensionResource(R.dimen.typography_m), fontFamily = tv2Bold)
}

val MaterialTheme.TV2TextStyles: dk.tv2.android.core.designsystem.TV2TextStyles
    get() = dk.tv2.android.core.designsystem.TV2TextStyles
