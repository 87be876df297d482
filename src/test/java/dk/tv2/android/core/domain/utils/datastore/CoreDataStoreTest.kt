/*
 * Checks that CoreDataStore writes the UI mode and the what's-new flag into the preferences store
 * from DataStoreModule and reads them back. Each value is read right after its setter returns,
 * through the one-shot getter and through the first emission of its flow, so both read paths must
 * already see the write.
 */
package dk.tv2.android.core.domain.utils.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.common.datastore.DataStoreModule
import dk.tv2.android.core.domain.utils.uimode.UiMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CoreDataStore as the component builds it (@Inject constructor), over the installed DataStoreModule's PreferencesDataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDataStoreTest {
    @Test
    fun storesUiModeAndWhatsNewFlag() = runBlocking {
        val context: Application = ApplicationProvider.getApplicationContext()
        // Built by hand the same way its injected constructor receives it, so no DI graph is
        // needed to run this check.
        val store = CoreDataStore(DataStoreModule.providePreferencesDataStore(context))
        store.setUiMode(UiMode.FOLLOW_SYSTEM)
        assertEquals(UiMode.FOLLOW_SYSTEM, store.getUiMode())
        assertEquals(UiMode.FOLLOW_SYSTEM, store.collectUiMode().first())
        store.setIsWhatsNewVisited(true)
        assertTrue(store.collectIsWhatsNewVisited().first())
    }
}
