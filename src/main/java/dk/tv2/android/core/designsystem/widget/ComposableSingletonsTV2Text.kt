/*
 * Holds fixed text samples, each an internal top-level @Composable () -> Unit value whose body
 * makes one TV2Text call. The samples cover the TV2TextStyle variants Heading, LightParagraph,
 * Marker, Compact, Navigation and Body, each built with a FontSize argument, and all but the first
 * use FontSize.Medium. Every sample sets a background from MaterialTheme.TV2ColorScheme through
 * its modifier. That colour is read only when the lambda runs inside composition, not when the
 * value is created. The lambdas share no state and can be invoked in any order.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import dk.tv2.android.core.designsystem.TV2ColorScheme

@Suppress("ktlint")
internal val lambda_380237719 = @Composable {
    // Heading appears here with the short text at FontSize.LargeX, and the next sample repeats it
    // at FontSize.Medium, so those two differ only in font size.
    TV2Text(
        text = "Hello TV 2",
        style = TV2TextStyle.Heading(FontSize.LargeX),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_832371427 = @Composable {
    TV2Text(
        text = "Hello TV 2",
        style = TV2TextStyle.Heading(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_1470349466 = @Composable {
    // From this sample on, every value passes the same long text with FontSize.Medium, so these
    // samples differ only in the TV2TextStyle variant they construct.
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.LightParagraph(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_234659544 = @Composable {
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.Marker(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_499573077 = @Composable {
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.Compact(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_1662148354 = @Composable {
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.Navigation(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_938844496 = @Composable {
    // Body takes the same FontSize argument as the other variants, since each TV2TextStyle variant
    // here is built by passing one FontSize value.
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.Body(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}

@Suppress("ktlint")
internal val lambda_955274778 = @Composable {
    // Heading at FontSize.Medium appears again with the long text, matching the second short-text
    // sample in everything but the text it shows.
    TV2Text(
        text = "Lorem ipsum dolor sit amet, consectetur adipisicing elit. A aliquid, amet, culpa dolores ducimus ea eaque eius eligendi enim hic id iste laboriosam magnam minima nam neque odit officiis optio perferendis perspiciatis porro, possimus quas quasi quia quis quo rerum sapiente sequi suscipit veniam! Eligendi esse fugiat maxime minus sequi!",
        style = TV2TextStyle.Heading(FontSize.Medium),
        modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background),
    )
}
