/*
 * Renders a reel-list info box: a header row with a news label and an optional timestamp, then a
 * description that is either a one-line minimized view or a scrollable expanded view with an
 * optional call-to-action button. The caller owns the expanded state. It passes isExpanded in and
 * flips it in response to onShowMoreClick and onShowLessClick, so the box never toggles itself.
 * CoreReelListInfoBox limits its height by that flag and animates size changes, while
 * CoreReelListInfoBoxDefaultView picks which private view to compose. The minimized view keeps
 * overflow in local state to decide whether a tap should expand it.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.R

@Composable
fun CoreReelListInfoBox(
    isExpanded: Boolean,
    label: ArticleLabel,
    timestamp: String?,
    description: String?,
    ctaButtonText: String?,
    onCTAButtonClick: () -> Unit,
    onShowMoreClick: () -> Unit,
    onShowLessClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A screen width of 600dp or more counts as a tablet here, and only the background colour
    // depends on it.
    val isTablet = LocalConfiguration.current.screenWidthDp >= 600

    // When collapsed, min and max height are both MinHeight, which pins the box to that height;
    // when expanded it may grow to 512dp. animateContentSize with a stiff spring animates between
    // the two. The caller's modifier is chained after these, so the height bounds, background and
    // padding set here remain in effect.
    Column(
        modifier = Modifier
            .heightIn(
                min = CoreReelListInfoBoxTokens.MinHeight,
                max = if (isExpanded) 512.dp else CoreReelListInfoBoxTokens.MinHeight,
            )
            .background(if (isTablet) TV2Colors.MIDNIGHT_OPACITY_800 else TV2Colors.MIDNIGHT)
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            )
            .animateContentSize(
                animationSpec = spring(
                    stiffness = Spring.StiffnessHigh,
                ),
            )
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NewsLabel(label = label)
            // A null or blank timestamp omits the text, leaving the label alone in the row.
            if (!timestamp.isNullOrBlank()) {
                TV2Text(
                    text = timestamp,
                    style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
                    color = TV2Colors.NEUTRAL_400,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }

        // A null description becomes an empty string, so both child views always receive non-null
        // text.
        CoreReelListInfoBoxDefaultView(
            isExpanded = isExpanded,
            text = description ?: "",
            ctaButtonText = ctaButtonText,
            onShowMoreClick = onShowMoreClick,
            onShowLessClick = onShowLessClick,
            onCTAButtonClick = onCTAButtonClick,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

@Composable
private fun CoreReelListInfoBoxDefaultView(
    isExpanded: Boolean,
    text: String,
    ctaButtonText: String?,
    onShowMoreClick: () -> Unit,
    onShowLessClick: () -> Unit,
    onCTAButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isExpanded) {
        CoreReelListInfoBoxExpandedView(
            text = text,
            ctaButtonText = ctaButtonText,
            onCTAButtonClick = onCTAButtonClick,
            onShowLessClick = onShowLessClick,
            modifier = modifier,
        )
    } else {
        // Any non-null CTA text, even a blank one, marks the box as expandable. The show-more link
        // then appears even when the description fits, though the expanded view later hides a
        // blank button.
        CoreReelListInfoBoxMinimizedView(
            text = text,
            isExpandable = ctaButtonText != null,
            onShowMoreClick = onShowMoreClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun CoreReelListInfoBoxMinimizedView(
    text: String,
    isExpandable: Boolean,
    onShowMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Set from the text layout when the single-line description gets truncated.
    val isOverflowing = remember { mutableStateOf(false) }

    // The expand click is attached only when the text overflows or the box is expandable;
    // otherwise tapping does nothing. On first composition isOverflowing is false, and the layout
    // callback can set it, which recomposes with the click attached.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .conditional(isOverflowing.value || isExpandable) {
            noRippleClickable(onClick = { onShowMoreClick() })
        }

    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text only the width left after the show-more label, so the ellipsis
        // cuts in before the label. With one non-wrapping line, hasVisualOverflow is true once the
        // description is cut off.
        TV2Text(
            text = text,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            style = TV2TextStyle.Body(fontSize = FontSize.Small),
            onTextLayout = { isOverflowing.value = it.hasVisualOverflow },
            color = TV2Colors.WHITE,
        )

        // Uses the same condition as the click modifier, so the link is shown exactly when tapping
        // the row would expand it.
        if (isOverflowing.value || isExpandable) {
            TV2Text(
                text = stringResource(id = R.string.show_more_text),
                style = TV2TextStyle.Body(fontSize = FontSize.Small),
                textAlign = TextAlign.End,
                color = TV2Colors.WHITE,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.padding(start = 2.dp),
            )
        }
    }
}

@Composable
private fun CoreReelListInfoBoxExpandedView(
    text: String,
    ctaButtonText: String?,
    onCTAButtonClick: () -> Unit,
    onShowLessClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clickableModifier = Modifier
        .fillMaxWidth()
        .then(modifier)

    // The whole column collapses on tap, including the description and the show-less label.
    Column(
        modifier = clickableModifier
            .noRippleClickable(onClick = { onShowLessClick() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The description is capped at 288dp and scrolls inside that limit, which leaves room
        // under the parent's 512dp cap for the header, the show-less label and the button.
        TV2Text(
            text = text,
            modifier = Modifier
                .heightIn(
                    max = 288.dp,
                )
                .verticalScroll(rememberScrollState()),
            style = TV2TextStyle.Body(fontSize = FontSize.Small),
            color = TV2Colors.WHITE,
        )

        // The show-less label has no click handler of its own; a tap on it reaches the column's
        // collapse click.
        TV2Text(
            text = stringResource(id = R.string.show_less_text),
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.End),
            style = TV2TextStyle.Body(fontSize = FontSize.Small),
            color = TV2Colors.WHITE,
            textDecoration = TextDecoration.Underline,
        )

        // A blank CTA text hides the button here, even though its non-null value made the
        // minimized view expandable.
        if (!ctaButtonText.isNullOrBlank()) {
            TV2Button(
                text = ctaButtonText,
                onClick = onCTAButtonClick,
                size = TV2ButtonSize.Small,
                style = TV2ButtonStyle.Custom(
                    buttonColors = ButtonColors(
                        containerColor = TV2Colors.WHITE,
                        contentColor = TV2Colors.MIDNIGHT,
                        disabledContainerColor = Color.Unspecified,
                        disabledContentColor = Color.Unspecified,
                    ),
                    textColor = TV2Colors.MIDNIGHT,
                ),
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 32.dp,
                    )
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}
