/*
 * Starts the app logged out and adds both dark-mode sheet setups in full-window ComposeViews over
 * MainActivity. It then follows the prompt from the not-logged-in sheet, through its login, into
 * the logged-in sheet. Each step clicks a sheet button through AppRun, waits for the dialog texts
 * to change, then asserts, so a failure lists what the sheets show. The chosen UI mode is read
 * from the activity's UiModeViewModel, and the run ends when no dialog is showing.
 */
package dk.tv2.android.core.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.SignInStandIn
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.login.darkmode.loggedin.setupLoginDarkModeLoggedInBottomSheet
import dk.tv2.android.core.ui.login.darkmode.notloggedin.setupLoginDarkModeNotLoggedInBottomSheet
import dk.tv2.vejr.AppRun
import dk.tv2.vejr.AppRun.click
import dk.tv2.vejr.AppRun.sheet
import dk.tv2.vejr.AppRun.sheetTexts
import dk.tv2.vejr.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The dark-mode prompts on MainActivity, as a View-based screen hosts them (their ComposeView setups), on the
 * first start after the dark-mode update: logged out, the not-logged-in sheet; its login leads to the logged-in sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class], instrumentedPackages = ["com.auth0.android.provider", "sandbox.mypage7"])
class LoginDarkModeSheetsTest {

    @Test
    fun `the dark-mode prompt logs in, then the logged-in sheet switches the UI mode, then closes`() {
        val activity = AppRun.start(logIn = false).get()
        // Both setups are added together, each in a ComposeView whose layout params are -1 by -1,
        // that is MATCH_PARENT both ways. While logged out, only the not-logged-in sheet's texts
        // are expected.
        listOf<ComposeView.() -> Unit>({ setupLoginDarkModeNotLoggedInBottomSheet() }, { setupLoginDarkModeLoggedInBottomSheet(AppIdentifier.WEATHER) })
            .forEach { activity.addContentView(ComposeView(activity).apply(it), ViewGroup.LayoutParams(-1, -1)) }

        AppRun.waitFor { sheetTexts().containsAll(listOf("Prøv mørkt tema", "Skånsomt for øjnene om aftenen", "Log ind for at vælge mørkt tema.")) }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Skånsomt for øjnene om aftenen", "Log ind for at vælge mørkt tema.")))

        // Set before the click, so the sign-in that "Log ind" starts finds these credentials.
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-7", "ppid-7", "vid-7")
        click(sheet(), "Log ind")
        // Waits for the logged-in sheet's title to show and the prompt's title to be gone, which
        // means the first sheet was replaced.
        AppRun.waitFor { "Vælg udseende" in sheetTexts() && "Prøv mørkt tema" !in sheetTexts() }
        assertTrue(sheetTexts().toString(), "Prøv mørkt tema" !in sheetTexts())

        click(sheet(), "Mørk")
        // Taken from the activity's provider, so this is the activity-scoped instance. The wait
        // below polls its uiMode after the click.
        val uiMode = ViewModelProvider(activity)[UiModeViewModel::class.java].uiMode
        AppRun.waitFor { uiMode.value == UiMode.DARK }
        assertEquals(UiMode.DARK, uiMode.value)

        click(sheet(), "Gem valg")
        // Passes only when every dialog shown so far has stopped showing.
        AppRun.waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
