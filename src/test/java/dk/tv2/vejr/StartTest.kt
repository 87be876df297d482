/*
 * Checks, with a plain Application in place of the program's own, that the package name and the
 * app_name string resource resolve under Robolectric.
 */
package dk.tv2.vejr

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application keeps the program's own start-up out of this test, so only the resources
 * are loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTest {

    @Test
    fun `the program's resources load under Robolectric`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("dk.tv2.vejr", context.packageName)
        assertEquals(context.getString(R.string.app_name), "TV 2 Vejret")
    }
}
