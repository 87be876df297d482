/*
 * Shows a list of teasers as a Glance home-screen widget. The public entry point passes the
 * teasers, the caller's modifier and a factory that builds a click Action for each teaser down to
 * a full-size themed background box. That box holds a lazy column that draws one clickable row per
 * teaser. When no factory is given, the default starts an Activity with empty action parameters.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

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
import androidx.glance.layout.wrapContentHeight

import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetItem

import kotlinx.collections.immutable.ImmutableList

@Composable
fun MediumTeaserHomeScreenWidget(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity<Activity>(actionParametersOf()) }
) {

    MediumTeaserContent(
        teasers = teasers,
        onTeaserClick = onTeaserClick,
        modifier = GlanceModifier.then(modifier)
    )
}

@Composable
private fun MediumTeaserContent(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    modifier: GlanceModifier = GlanceModifier,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity<Activity>(actionParametersOf()) }
) {
    // The caller's modifier is chained after fill, background and appWidgetBackground, so its
    // entries come last. appWidgetBackground marks this box as the widget's background element.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .appWidgetBackground()
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        MediumTeaserLazyColumn(
            teasers = teasers,
            onTeaserClick = onTeaserClick,
        )
    }
}

@Composable
private fun MediumTeaserLazyColumn(
    teasers: ImmutableList<TeaserHomeScreenWidgetItem>,
    onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action = { actionStartActivity<Activity>(actionParametersOf()) }
) {
    // remember keyed on teasers and onTeaserClick keeps the same content lambda until either key
    // changes. A caller that passes a new lambda instance on each composition therefore rebuilds
    // the content every time.
    LazyColumn(
        modifier = GlanceModifier.fillMaxSize(),
        content = remember(teasers, onTeaserClick) {
            {
                // Rows are created by index count, so three teasers give indices 0, 1 and 2. An
                // empty list emits no rows and leaves only the themed background.
                items(teasers.size) { index ->
                    teasers[index].let { teaser ->
                        Column(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable(onTeaserClick(teaser)),
                        ) {
                            // Each label colour is converted through getComposeColor before
                            // drawing, and the whole row carries the teaser's click Action.
                            TeaserHomeScreenTeaserItem(
                                imageUrl = teaser.imageUrl,
                                headline = teaser.headline,
                                labelColor = getComposeColor(teaser.labelColor),
                                labelText = teaser.labelText,
                                labelTextColor = getComposeColor(teaser.labelTextColor),
                                isLive = teaser.isLive,
                            )
                        }
                    }
                }
            }
        }
    )
}
