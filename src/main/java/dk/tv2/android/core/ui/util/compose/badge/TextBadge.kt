/*
 * Draws a Material 3 badge with one line of small text, using theme colours by default that
 * callers can override.
 */
package dk.tv2.android.core.ui.util.compose.badge

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

@Composable
fun CustomTextBadge(
    badgeText: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
    contentColor: Color = Color.White,
    textColor: Color = MaterialTheme.coreCustomColorScheme.neutral100,
) {
    // A zero count shows no badge
    if (badgeText == "0") return
    // The 16 dp minimum size comes before the caller's modifier in the chain, so a single
    // character such as "5" still gets a badge at least 16 by 16 dp.
    Badge(
        modifier = Modifier.sizeIn(
            minWidth = 16.dp,
            minHeight = 16.dp
        ).then(modifier),
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        // textColor sets the text directly, which takes precedence over the contentColor given to
        // Badge, so with the defaults the text uses neutral100 rather than white.
        Text(
            text = badgeText,
            color = textColor,
            fontSize = FontSizes.xxxSmall,
            fontFamily = tv2Medium,
            maxLines = 1
        )
    }
}
