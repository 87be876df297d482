/*
 * Renders the notification settings page as one scrolling list whose push-tag switches reflect
 * state held in a view model. The public entry point collects the view model's general and section
 * push-tag flows as Compose state and hands plain immutable lists to a stateless content
 * composable. That content lays out a system-settings row followed by two titled sections built
 * from the same section helper. Each switch reports the user's choice back through a single
 * callback that ends at the view model, so the switch only changes once the view model emits an
 * updated list.
 */
package dk.tv2.android.core.ui.mypage.notification

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.sebaslogen.resaca.hiltViewModelScoped
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.MyPageSwitchRow
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.composables.CoreMyPageSectionTitle
import dk.tv2.android.core.ui.mypage.composables.MyPageNotificationItemRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CoreNotificationScreen(modifier: Modifier = Modifier, viewModel: CoreNotificationViewModel = hiltViewModelScoped()) {
    // Each new emission from either flow recomposes this function and rebuilds the lists passed
    // below.
    val generalPushTags = viewModel.generalPushTags.collectAsState()
    val sectionPushTags = viewModel.sectionPushTags.collectAsState()

    // The method reference sends every switch change, from either section, to the same view-model
    // handler.
    CoreNotificationScreenContent(
        generalPushTags =
            generalPushTags.value.toImmutableList(),
        sectionPushTags =
            sectionPushTags.value.toImmutableList(),
        onPushTagSelected = viewModel::onPushTagSelected,
        modifier = modifier,
    )
}

@Composable
private fun CoreNotificationScreenContent(
    generalPushTags: ImmutableList<PushTagEntity>,
    sectionPushTags: ImmutableList<PushTagEntity>,
    onPushTagSelected: (PushTagEntity, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fill size and background come before the caller's modifier, so any padding the caller adds
    // lands inside the painted background.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
                .then(modifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // Item order is fixed: the system-settings row first, then the general section, then the
        // sections section, both using the same callback.
        myPageNotificationSystemSettingsItem()
        myPageNotificationSection(
            titleResId = R.string.settings_notifications_header_general,
            pushTags = generalPushTags,
            onPushTagSelected = onPushTagSelected,
        )
        myPageNotificationSection(
            titleResId = R.string.settings_notifications_header_sections,
            pushTags = sectionPushTags,
            onPushTagSelected = onPushTagSelected,
        )
    }
}

/**
 * Adds exactly one unkeyed item holding the system-settings row.
 */
private fun LazyListScope.myPageNotificationSystemSettingsItem() {
    item {
        MyPageNotificationItemRow()
    }
}

private fun LazyListScope.myPageNotificationSection(
    @StringRes titleResId: Int,
    pushTags: ImmutableList<PushTagEntity>,
    onPushTagSelected: (PushTagEntity, Boolean) -> Unit,
) {
    // The section title is its own unkeyed item, so it is emitted even when the push-tag list is
    // empty.
    item {
        CoreMyPageSectionTitle(
            text = stringResource(titleResId),
            modifier = Modifier.padding(start = 16.dp, top = 28.dp, bottom = 12.dp),
        )
    }

    // Keys come from each tag, and LazyColumn keys must be unique across the whole list, so the
    // same tag must not appear in both sections; stable keys also let animateItem animate rows
    // when a list changes.
    items(
        items = pushTags,
        key = { it.tag },
    ) { pushTag ->
        MyPageSwitchRow(
            title = pushTag.name,
            isChecked = pushTag.isSelected,
            onCheckedChange = { isSelected ->
                onPushTagSelected(pushTag, isSelected)
            },
            modifier = Modifier
                .animateItem()
                .padding(bottom = 4.dp),
            subtitle = pushTag.description,
        )
    }
}

/**
 * Preview that feeds placeholder text into descriptions, cut to 90, 40 and 50 characters, to show
 * rows with subtitles of different lengths.
 */
@Composable
@UiModeNoSystemPreviews
private fun NotificationScreenPreview(
    @PreviewParameter(LoremIpsum::class) text: String,
) {
    TV2NewsTheme {
        Surface {
            // Calls the stateless content directly, so no view model is needed, and the no-op
            // callback leaves every switch fixed in its unselected state.
            CoreNotificationScreenContent(
                generalPushTags = persistentListOf(
                    PushTagEntity(
                        tag = "ridens",
                        description = text.take(90),
                        name = "Imelda Flowers",
                        isSelected = false,
                    ),
                    PushTagEntity(
                        tag = "invidunt",
                        description = text.take(40),
                        name = "Colette Hudson",
                        isSelected = false,
                    ),
                    PushTagEntity(
                        tag = "minim",
                        description = text.take(50),
                        name = "Keith Sloan",
                        isSelected = false,
                    ),
                    PushTagEntity(
                        tag = "tortor",
                        description = "auctor",
                        name = "Dion Craft",
                        isSelected = false,
                    ),
                ),
                sectionPushTags = persistentListOf(
                    PushTagEntity(
                        tag = "equidem",
                        description = "suavitate",
                        name = "Shana Miranda",
                        isSelected = false,
                    ),
                    PushTagEntity(
                        tag = "finibus",
                        description = "nam",
                        name = "Leticia Sexton",
                        isSelected = false,
                    ),
                ),
                onPushTagSelected = { _, _ -> },
            )
        }
    }
}
