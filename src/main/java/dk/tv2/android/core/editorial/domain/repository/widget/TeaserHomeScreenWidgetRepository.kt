/*
 * Keeps each home screen widget's chosen subjects in the local database and turns them into a
 * teaser list fetched from the network. updateAppWidget reads the widget's subjects and joins
 * their ids. It then requests content, maps the teaser views to items and publishes them through
 * state. One throttle timestamp, guarded by a mutex, covers every widget id.
 */
package dk.tv2.android.core.editorial.domain.repository.widget

import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetDao
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetEntity
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetSubjectCrossRefEntity
import dk.tv2.android.core.editorial.domain.data.network.api.WidgetEditorialApi
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Content
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.WidgetType
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetItem
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetState

import java.time.Instant

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class TeaserHomeScreenWidgetRepository @Inject constructor(
    private val appWidgetApi: WidgetEditorialApi,
    private val teaserHomeScreenWidgetDao: TeaserHomeScreenWidgetDao,
) {

    /**
     * Holds only the latest item list, and updates for any widget id write into this same state.
     */
    private val _state = MutableStateFlow(TeaserHomeScreenWidgetState())
    val state = _state.asStateFlow()

    /**
     * Starts at EPOCH so the first update always passes the throttle check.
     */
    private var lastRun: Instant = Instant.EPOCH
    private val mutex = Mutex()

    suspend fun initAppWidget(widgetId: Int){
        teaserHomeScreenWidgetDao.insertWidget(TeaserHomeScreenWidgetEntity(widgetId))
    }

    suspend fun updateAppWidget(appWidgetId: Int) {
        mutex.withLock {
            // With TIMEOUT at 10000 ms and lastRun at T, a call at T+4s returns because T+10s is
            // after it, while a call at T+12s goes on. The lock covers only this check and the
            // timestamp write. The fetch below runs outside it.
            if(lastRun.plusMillis(TIMEOUT).isAfter(Instant.now())) return //Return if updated recently
            // Set before fetching, so a failed fetch still blocks refreshes until the timeout
            // passes.
            lastRun = Instant.now()
        }
        val subjectsIds = fetchSubjectIdsAsCommaSeparatedString(appWidgetId)
        // A network failure yields null and leaves the previous items in place.
        val widgetContent: Content = fetchAppWidgetList(sectionIds = subjectsIds) ?: return
        // Views that are not GenericNewsTeaser, or that the factory maps to null, are dropped. A
        // null views list clears the items.
        _state.update { currentState ->
            val items: List<TeaserHomeScreenWidgetItem> = widgetContent.views?.mapNotNull { viewItem ->
                TeaserHomeScreenWidgetItem.fromGenericNewsTeaser(viewItem as? GenericNewsTeaser)
            } ?: emptyList()
            currentState.copy(
                items = items.toImmutableList()
            )
        }
    }

    suspend fun fetchSelectedSubjectsById(appWidgetId: Int): List<SubjectEntity> {
        return teaserHomeScreenWidgetDao.getWidgetWithSubjectListByWidgetId(appWidgetId)?.subjects ?: emptyList()
    }

    suspend fun insertSubjectCrossRef(appWidgetId: Int, subjectId: String) {
        teaserHomeScreenWidgetDao.insertWidgetSubjectCrossRef(TeaserHomeScreenWidgetSubjectCrossRefEntity(appWidgetId, subjectId))
    }

    /**
     * Subject links are removed before the widget row itself.
     */
    suspend fun deleteAppWidgetById(appWidgetId: Int) {
        teaserHomeScreenWidgetDao.deleteWidgetSubjectCrossRefByWidgetId(appWidgetId)
        teaserHomeScreenWidgetDao.deleteWidgetById(appWidgetId)
    }

    suspend fun deleteSubjectCrossRef(appWidgetId: Int, subjectId: String) {
        teaserHomeScreenWidgetDao.deleteWidgetSubjectCrossRef(TeaserHomeScreenWidgetSubjectCrossRefEntity(appWidgetId, subjectId))
    }

    private suspend fun fetchSubjectIdsAsCommaSeparatedString(appWidgetId: Int): String {
        val subjectList = teaserHomeScreenWidgetDao.getWidgetWithSubjectListByWidgetId(appWidgetId)?.subjects
        // A widget with no row or no subjects yields an empty string, which is still passed as
        // sectionIds rather than null.
        return subjectList?.joinToString (separator = ",") { it.id } ?: ""
    }

    /**
     * Any exception from the API is logged and turned into null, so callers never see it.
     */
    private suspend fun fetchAppWidgetList(widgetType: WidgetType = WidgetType.large, sectionIds: String? = null): Content? {
        return try {
            appWidgetApi.fetchAppWidgetList(widgetType, sectionIds)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    companion object{
        private const val TIMEOUT = 10000L
    }
}
