/*
 * Shows a scrollable list of subject switches, split into active and inactive groups. The entry
 * composable splits the view model's Boolean-keyed subject map into the true and false lists. It
 * passes them, with the view model's selection callback, to a stateless content composable. That
 * composable lays out a heading and up to two sections, and each switch reports back through the
 * callback.
 */
package dk.tv2.android.core.ui.mypage.latestnews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sebaslogen.resaca.hiltViewModelScoped
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.MyPageSwitchRow
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.composables.CoreMyPageSectionTitle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun CoreLatestNewsScreen(
    modifier: Modifier = Modifier,
    model: CoreLatestNewsViewModel = hiltViewModelScoped()
) {
    val subjectSections = model.subjects.collectAsStateWithLifecycle().value
    // A missing key gives an empty list, so that section is skipped; the persistent list matches
    // the ImmutableList parameter type.
    val activeSubjects = (subjectSections[true] ?: emptyList()).toPersistentList()
    val inactiveSubjects = (subjectSections[false] ?: emptyList()).toPersistentList()

    CoreLatestNewsScreenContent(
        activeSubjects = activeSubjects,
        inactiveSubjects = inactiveSubjects,
        onSubjectSelected = model::onSubjectSelected,
        modifier = modifier,
    )
}

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun CoreLatestNewsScreenContent(
    activeSubjects: ImmutableList<SubjectEntity>,
    inactiveSubjects: ImmutableList<SubjectEntity>,
    onSubjectSelected: (SubjectEntity, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the full-size and background modifiers, so its
    // padding applies inside the painted background.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.tv2ColorScheme.elevationsBackground)
            .then(modifier),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        latestNewsTitle()
        // Active subjects always sit above inactive ones because the sections are emitted in this
        // order.
        latestNewsSection(
            titleResId = R.string.my_page_latest_news_active_title,
            subjects = activeSubjects,
            onSubjectSelected = onSubjectSelected,
        )
        latestNewsSection(
            titleResId = R.string.my_page_latest_news_inactive_title,
            subjects = inactiveSubjects,
            onSubjectSelected = onSubjectSelected,
        )
    }
}

private fun LazyListScope.latestNewsTitle() {
    item { LatestNewsTitleItem() }
}

@Composable
private fun LatestNewsTitleItem() {
    Text(
        text = stringResource(R.string.my_page_latest_latest_news_title),
        style = MaterialTheme.typography.headlineMedium,
        color = MaterialTheme.tv2ColorScheme.baseTextPrimary,
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .padding(top = 18.dp, bottom = 9.dp),
    )
}

@Suppress("ktlint:standard:function-signature")
private fun LazyListScope.latestNewsSection(
    titleResId: Int,
    subjects: ImmutableList<SubjectEntity>,
    onSubjectSelected: (SubjectEntity, Boolean) -> Unit,
) {
    // Returning early emits neither title nor rows, so an empty group leaves no heading behind.
    if (subjects.isEmpty()) return

    item {
        CoreMyPageSectionTitle(
            text = stringResource(titleResId),
            modifier = Modifier.padding(start = 16.dp, top = 28.dp, bottom = 12.dp),
        )
    }

    // Keying by id lets animateItem move a row between sections; ids must be unique across both
    // sections, or Compose throws on the duplicate key.
    items(
        items = subjects,
        key = { it.id },
    ) { subject ->
        MyPageSwitchRow(
            title = subject.name,
            isChecked = subject.isSelected,
            onCheckedChange = { selected -> onSubjectSelected(subject, selected) },
            modifier = Modifier
                .animateItem()
                .padding(bottom = 4.dp),
        )
    }
}

@UiModeNoSystemPreviews
@Composable
private fun LatestNewsScreenPreview() {
    TV2NewsTheme {
        CoreLatestNewsScreen()
    }
}
