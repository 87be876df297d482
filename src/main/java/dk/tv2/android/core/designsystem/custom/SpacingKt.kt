/*
 * Shared padding for article layouts, with a 12 dp side margin on both values.
 */
package dk.tv2.android.core.designsystem.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val articleOuterPadding = PaddingValues(
    start = 12.dp,
    top = 6.dp,
    end = 12.dp,
    bottom = 12.dp
)

/**
 * There is no top padding, so consecutive items are separated only by the 6 dp bottom.
 */
val articleItemPadding = PaddingValues(
    start = 12.dp,
    top = 0.dp,
    end = 12.dp,
    bottom = 6.dp
)
