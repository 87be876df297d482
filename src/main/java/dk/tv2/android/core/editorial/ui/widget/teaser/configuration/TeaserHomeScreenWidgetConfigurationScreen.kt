/*
 * Shows the screen where the user chooses which subjects the news teaser widget follows. The
 * screen collects the view model's subjects map, which is keyed by whether each subject is
 * selected, and gives it to the content list. That list renders a description, then a section of
 * selected subjects, then a section of unselected ones. Tapping a switch calls the view model's
 * onSubjectClick, and each new map the view model emits recomposes the list. Each row is keyed by
 * subject id and uses animateItem, so a subject that changes section keeps its identity and is
 * animated. The back gesture and the Done text both call onDone, while the toolbar arrow calls
 * onNavigateBack.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.configuration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.MyPageSwitchRow
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun TeaserHomeScreenWidgetConfigurationScreen(
    viewModel: TeaserHomeScreenWidgetConfigurationViewModel,
    appIdentifier: AppIdentifier,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, and every new map recomposes the
    // screen.
    val subjects by viewModel.subjects.collectAsStateWithLifecycle()
    // The system back press goes to onDone rather than onNavigateBack, so leaving with the back
    // gesture acts the same as pressing Done.
    BackHandler(onBack = onDone)
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterTitleAppToolBar(
                title = stringResource(R.string.widget_news_teaser_configuration_title),
                backNavigation = onNavigateBack,
                actions = {
                    Text(
                        text = stringResource(R.string.widget_news_teaser_done_button),
                        fontFamily = tv2Medium,
                        fontSize = FontSizes.xSmall,
                        color = getDoneButtonColor(appIdentifier),
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .clickable { onDone() }
                    )
                }
            )
        }
    ) { contentPadding ->
        Surface(
            color = MaterialTheme.TV2ColorScheme.background
        ) {
            // contentPadding from the Scaffold keeps the list below the top bar.
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .background(color = MaterialTheme.TV2ColorScheme.background)
            ) {
                TeaserHomeScreenWidgetConfigurationContent(
                    subjects = subjects,
                    onSubjectClick = viewModel::onSubjectClick
                )
            }
        }
    }
}

/**
 * Picks the Done color from the app identifier. Any identifier other than these three throws while
 * the screen is being composed.
 */
@Composable
private fun getDoneButtonColor(appIdentifier: AppIdentifier) = when (appIdentifier) {
    AppIdentifier.NEWS -> MaterialTheme.TV2ColorScheme.baseNewsPrimary
    AppIdentifier.SPORT -> MaterialTheme.TV2ColorScheme.brandsSportPrimary
    AppIdentifier.WEATHER -> MaterialTheme.TV2ColorScheme.brandWeatherPrimary
    else -> throw Exception("Unknown app.")
}

@Composable
private fun TeaserHomeScreenWidgetConfigurationContent(
    subjects: ImmutableMap<Boolean, List<SubjectEntity>>,
    onSubjectClick: (SubjectEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    // Subjects are grouped by whether they are currently selected
    val selectedItems = subjects[true].orEmpty()
    // orEmpty turns a missing key into an empty list, so a map that holds only one group still
    // renders.
    val unselectedItems = subjects[false].orEmpty()
    LazyColumn(
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
    ) {
        // The description is always the first item, even when both groups are empty.
        item(content = latestNewsUpdatesDescription)
        // A section header appears only when its group has entries, so an empty group leaves no
        // header behind.
        if (selectedItems.isNotEmpty()) {
            item(content = latestNewsUpdatesHeaderActive)
            // Lazy list keys must be unique across the whole LazyColumn, so the same id in both
            // groups would throw. Keying by id lets animateItem follow a subject from one section
            // to the other.
            items(selectedItems, key = { it.id }) { subject ->
                Column(
                    modifier = Modifier.animateItem()
                ) {
                    // The callback ignores the new checked value and passes the whole subject. The
                    // switch changes only when the view model emits a map with an updated
                    // isSelected.
                    MyPageSwitchRow(
                        title = subject.name,
                        isChecked = subject.isSelected,
                        onCheckedChange = { onSubjectClick(subject) }
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }
        }

        if (unselectedItems.isNotEmpty()) {
            item(content = latestNewsUpdatesHeaderInactive)
            // This section uses the same id keys as the selected section. For example, after
            // subject 5 is switched off and the view model regroups the map, its row reappears
            // here under key 5.
            items(unselectedItems, key = { it.id }) { subject ->
                Column(
                    modifier = Modifier.animateItem()
                ) {
                    MyPageSwitchRow(
                        title = subject.name,
                        isChecked = subject.isSelected,
                        onCheckedChange = { onSubjectClick(subject) }
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }
}

/**
 * The item contents are top-level lambdas with a LazyItemScope receiver, so they can be passed
 * straight to item(content = ...).
 */
val latestNewsUpdatesDescription: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_description),
        modifier = Modifier
            .padding(start = 18.dp, top = 20.dp, end = 18.dp)
            .background(MaterialTheme.TV2ColorScheme.background),
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Regular,
    )
}

val latestNewsUpdatesHeaderActive: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_active_title),
        modifier = Modifier
            .padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.TV2ColorScheme.neutral400,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Medium,
    )
}

/**
 * This header has the same style as the active header and differs only in its string resource.
 */
val latestNewsUpdatesHeaderInactive: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_inactive_title),
        modifier = Modifier
            .padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.TV2ColorScheme.neutral400,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Medium,
    )
}
