/*
 * Renders a small Glance home-screen widget for one teaser item. The public function only forwards
 * to the private content function, which draws nothing at all when the teaser is null. Otherwise
 * it builds one full-size clickable box that stacks three layers: a cached image with a gradient
 * over it, a coloured label at the top, and the headline at the bottom. Each helper receives only
 * the fields of the teaser it needs.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetItem

/**
 * The default click action starts an Activity with empty parameters, so a caller must pass an
 * action built from the teaser to open anything specific.
 */
@Composable
fun SmallTeaserHomeScreenWidget(
    teaser: TeaserHomeScreenWidgetItem?,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity<Activity>(actionParametersOf()) }
) {
    SmallTeaserContent(teaser = teaser, modifier = GlanceModifier.then(modifier), onTeaserClick = onTeaserClick)
}

@Composable
private fun SmallTeaserContent(
    teaser: TeaserHomeScreenWidgetItem?,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity<Activity>(actionParametersOf()) }
) {
    // A null teaser leaves the widget empty; none of the layers are drawn.
    if (teaser == null) return

    // The clickable modifier comes last and uses the action built from this teaser, so a tap
    // anywhere in the box triggers that one action.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .appWidgetBackground()
            .then(modifier)
            .clickable(onTeaserClick(teaser))
    ) {
        // Box children are layered in declaration order, so the image lies under the label, and
        // the headline is drawn on top of both.
        with(teaser) {
            SmallTeaserBackgroundBox(
                imageUrl = imageUrl,
                modifier = GlanceModifier.fillMaxSize()
            )

            TeaserHomeScreenLabel(
                text = labelText,
                containerColor = getComposeColor(labelColor),
                contentColor = getComposeColor(labelTextColor),
                modifier = GlanceModifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            SmallTeaserLiveTextBox(
                headline = headline,
                isLive = isLive
            )
        }
    }
}

@Composable
private fun SmallTeaserBackgroundBox(
    imageUrl: String?,
    modifier: GlanceModifier = GlanceModifier
) {
    Box(modifier = GlanceModifier.then(modifier)) {
        TeaserHomeScreenCachedImage(
            url = imageUrl,
            modifier = GlanceModifier.fillMaxSize()
        )
        // The gradient is declared after the image and fills the same area, so it is drawn over
        // the picture.
        TeaserHomeScreenGradientImage(
            modifier = GlanceModifier.fillMaxSize()
        )
    }
}

@Composable
private fun SmallTeaserLiveTextBox(
    headline: String?,
    isLive: Boolean?
) {
    // With no headline the bottom text box is skipped, but the image and label still show.
    headline ?: return
    Box(
        contentAlignment = Alignment.BottomStart,
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // The text is always white at 16sp with medium weight, whatever the theme. It sits
        // bottom-start with a 16dp inset on the left, right and bottom.
        TeaserHomeScreenLiveText(
            headline,
            isLive,
            TextStyle(
                color = ColorProvider(TV2Colors.WHITE),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            ),
            false,
            GlanceModifier.fillMaxWidth()
        )
    }
}
