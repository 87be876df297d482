/*
 * Renders a Glance home-screen widget that lists teasers, giving the first teaser a tall hero
 * layout and every later teaser a compact row. The public entry wraps a full-size, themed
 * widget-background box around a lazy column, and the column picks a layout for each index. One
 * click callback is passed down to every item, and each item turns its teaser into an Action
 * through that callback and attaches it with clickable. By default the callback starts Activity
 * with no parameters. isTablet only changes the hero height.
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
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetItem

import kotlinx.collections.immutable.ImmutableList

/**
 * Public entry point. The caller's modifier is appended after the content box's fill, background
 * and appWidgetBackground modifiers, and the click callback is forwarded unchanged.
 */
@Composable
fun LargeHeroTeaserHomeScreenWidget(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    isTablet: Boolean,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity(Activity::class.java, actionParametersOf()) },
) {
    LargeHeroTeaserContent(
        teasers,
        isTablet,
        GlanceModifier
            .then(modifier),
        onTeaserClick
    )
}

@Composable
private fun LargeHeroTeaserContent(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    isTablet: Boolean,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity(Activity::class.java, actionParametersOf()) },
) {
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .appWidgetBackground()
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        LargeHeroTeaserLazyColumn(teasers, isTablet, onTeaserClick)
    }
}

@Composable
private fun LargeHeroTeaserLazyColumn(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    isTablet: Boolean,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity(Activity::class.java, actionParametersOf()) },
) {
    LazyColumn(
        modifier = GlanceModifier
            .fillMaxSize()
    ) {
        // The lambda parameter named teaser is an index, not an item. Index 0 gets the hero layout
        // and every other index gets a simple row. An empty list renders no rows, leaving only the
        // background box.
        items(teasers.size) { teaser ->
            if (teaser == 0) {
                LargeHeroTeaserHeroItem(
                    item = teasers[teaser],
                    isTablet = isTablet,
                    onTeaserClick = onTeaserClick
                )
            } else {
                LargeHeroTeaserSimpleItem(teasers[teaser], onTeaserClick)
            }
        }
    }
}

@Composable
private fun LargeHeroTeaserSimpleItem(
    item: TeaserHomeScreenWidgetItem,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity(Activity::class.java, actionParametersOf()) },
) {
    // The callback runs during composition, so each row's Action is built from its own item when
    // the widget is laid out, not when it is tapped.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onTeaserClick(item))
    ) {
        // The label colours are passed through getComposeColor before reaching the shared row
        // composable, matching how the hero label is coloured.
        TeaserHomeScreenTeaserItem(
            item.imageUrl,
            item.headline,
            getComposeColor(item.labelColor),
            item.labelText,
            getComposeColor(item.labelTextColor),
            item.isLive
        )
    }
}

@Composable
private fun LargeHeroTeaserHeroItem(
    item: TeaserHomeScreenWidgetItem,
    isTablet: Boolean,
    height: Int = 204,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity(Activity::class.java, actionParametersOf()) },
) {
    // Doubles the hero height on tablets. With the default of 204 this gives 408 dp on a tablet
    // and 204 dp otherwise. Every hero child that is sized reuses boxHeight so the layers line up.
    val boxHeight = if (isTablet) height * 2 else height

    // Children stack in declaration order, so the image and gradient sit at the bottom, the label
    // sits over them with a 16 dp top and start inset, and the headline is drawn last.
    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .height(boxHeight.dp)
            .clickable(onTeaserClick(item))
    ) {
        LargeHeroTeaserBackgroundBox(
            item.imageUrl,
            GlanceModifier
                .fillMaxWidth()
                .height(boxHeight.dp)
        )
        TeaserHomeScreenLabel(
            text = item.labelText,
            containerColor = getComposeColor(item.labelColor),
            contentColor = getComposeColor(item.labelTextColor),
            modifier = GlanceModifier
                .padding(start = 16.dp, top = 16.dp)
        )
        // This box is as tall as the hero, so its BottomStart alignment pins the headline to the
        // hero's bottom edge, inset 16 dp horizontally and at the bottom.
        LargeHeroTeaserLiveTextBox(
            item.headline,
            item.isLive,
            GlanceModifier
                .fillMaxWidth()
                .height(boxHeight.dp)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        )
    }
}

@Composable
private fun LargeHeroTeaserBackgroundBox(
    imageUrl: String?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // The cached image and the gradient both fill this box, and the gradient is declared second so
    // it is layered over the image.
    Box(
        modifier = GlanceModifier.then(modifier)
    ) {
        TeaserHomeScreenCachedImage(
            url = imageUrl,
            modifier = GlanceModifier
                .fillMaxSize()
        )
        TeaserHomeScreenGradientImage(GlanceModifier.fillMaxSize())
    }
}

@Composable
private fun LargeHeroTeaserLiveTextBox(
    text: String?,
    isLive: Boolean?,
    modifier: GlanceModifier = GlanceModifier,
) {
    // A null headline renders nothing here, while the image, gradient and label are still shown.
    if (text == null) return
    Box(
        modifier = GlanceModifier
            .then(modifier),
        contentAlignment = Alignment.BottomStart
    ) {
        // The headline is drawn in white, 20 sp and bold, and isLive is forwarded as given,
        // including null.
        TeaserHomeScreenLiveText(
            text = text,
            isLive = isLive,
            textStyle = TextStyle(
                color = ColorProvider(TV2Colors.WHITE),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            ),
            isInline = true,
            modifier = GlanceModifier.fillMaxWidth()
        )
    }
}
