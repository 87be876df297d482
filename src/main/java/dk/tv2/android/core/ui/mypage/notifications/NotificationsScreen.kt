/*
 * Shows push-notification settings as a scrollable column with two headed groups of toggle rows:
 * the model's general tags first, then its section tags. Every row shows one PushTag's name and
 * selected state, and passes the tag and the new value to the model's onSectionClicked. The model
 * is told the view is ready once, when the screen enters composition. A preview renders rows from
 * a fixed sample list without any view model.
 */
package dk.tv2.android.core.ui.mypage.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import dk.tv2.android.core.domain.entity.push.PushTag
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.SelectorRow
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

@Composable
fun NotificationsScreen(model: NotificationsViewModel = viewModel()) {
    // verticalScroll lets both groups scroll as one list, however many tags the model holds.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.coreCustomColorScheme.elevationsBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.settings_notifications_header_general),
            modifier = Modifier.padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
            color = MaterialTheme.coreCustomColorScheme.neutral500,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
        )
        // General rows also pass the tag's description as the row title. Section rows below do
        // not.
        model.generalNotifications.forEach { tag ->
            SelectorRow(
                text = tag.name,
                isSelected = tag.isSelected,
                onValueChange = { model.onSectionClicked(tag, it) },
                title = tag.description,
            )
            // The spacer follows every row, including the last, so it also sits above the next
            // header's top padding.
            Spacer(modifier = Modifier.height(4.dp))
        }
        Text(
            text = stringResource(R.string.settings_notifications_header_sections),
            modifier = Modifier.padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
            color = MaterialTheme.coreCustomColorScheme.neutral500,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
        )
        // Section tags use the same onSectionClicked handler as general ones. The tag passed in is
        // what tells the two groups apart.
        model.sectionNotifications.forEach { tag ->
            SelectorRow(
                text = tag.name,
                isSelected = tag.isSelected,
                onValueChange = { model.onSectionClicked(tag, it) },
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
    // The Unit key never changes, so recomposition does not relaunch this effect. onViewReady runs
    // again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { model.onViewReady() }
}

/**
 * Two entries share tag "tag1" and name "name1" and differ only in isSelected, so the preview
 * shows one selected row and one unselected row.
 */
val pushtags: List<PushTag> = listOf(
    PushTag(tag = "tag", description = "description", name = "name", sectionId = "sectionId", isSelected = true, centerDisplay = false),
    PushTag(tag = "tag1", description = "description", name = "name1", sectionId = "sectionId", isSelected = true, centerDisplay = false),
    PushTag(tag = "tag1", description = "description", name = "name1", sectionId = "sectionId", isSelected = false, centerDisplay = false),
)

/**
 * The preview renders only SelectorRow items with no-op callbacks, so it shows neither header and
 * makes no model calls.
 */
@Preview
@Composable
private fun NotificationScreenPreview() {
    CorelibrariesTheme {
        Column {
            pushtags.forEach { tag ->
                SelectorRow(
                    text = tag.name,
                    isSelected = tag.isSelected,
                    onValueChange = {},
                )
            }
        }
    }
}
