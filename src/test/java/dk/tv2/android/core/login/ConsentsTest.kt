/*
 * Drives the login library's consent flows in Robolectric, with sign-in and sign-out shadowed by
 * SignInStandIn. LoginGraph's consents backend is shared state: tests set its terms, clear its
 * answers, and read the answers and requests it received. View models and the activity are driven
 * directly, and waitFor polls until their asynchronous work shows. One test logs in first so its
 * answers carry a bearer token; the others use only the graph's config.
 */
package dk.tv2.android.core.login

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.login.LoginGraph.Companion.consents
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.login.domain.usecase.ConsentUseCase
import dk.tv2.android.core.login.ui.consent.ConsentScreenViewModel
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import dk.tv2.android.login.consent.activity.ConsentsActivity
import dk.tv2.android.login.consent.activity.ConsentsActivityViewModel
import dk.tv2.android.loginlibrary.R
import dk.tv2.vejr.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class],
    instrumentedPackages = ["com.auth0.android.provider"],
)
class ConsentsTest {

    /**
     * Builds a term that differs only by id and sub-type; the id also goes into its description,
     * URL and text, so id 80 gives the description "Brugerbetingelser 80".
     */
    private fun term(id: Int, subType: String) =
        Term(id, "tv2login", "Brugerbetingelser $id", "2.0.0", "2024-05-18T12:00:00.000Z", null, "https://terms.media.example/$id", "Vi har opdateret betingelserne ($id).", subType)

    @Test
    fun `the consents screen shows the pending terms and sends each acceptance`() {
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-3", "ppid-3", "vid-3")
        // Logs in through the shadowed sign-in, so the consent calls that follow have an access
        // token to send.
        runBlocking { graph.loginUseCase.safeLogin(activity) }
        // Clears answers left by earlier tests in the shared backend before this test's terms are
        // served.
        consents.answers.clear()
        consents.terms = listOf(term(80, "consent"), term(81, "info"))
        val viewModel = ConsentScreenViewModel(graph.loginUseCase, ConsentUseCase(graph.tv2Login))

        viewModel.onViewReady()
        // onViewReady loads asynchronously, so the test polls until both pending terms arrive.
        waitFor { viewModel.notAcceptedConsents.value.size == 2 }
        assertEquals(listOf("Brugerbetingelser 80", "Brugerbetingelser 81"), viewModel.notAcceptedConsents.value.map { it.description })

        val first = viewModel.notAcceptedConsents.value.first()
        // The current term's box must be checked before it is accepted.
        viewModel.onCheckChanged(true)
        viewModel.onAcceptTermClicked(first)
        waitFor { consents.answers.isNotEmpty() && viewModel.notAcceptedConsents.value.size == 1 }

        assertEquals(listOf(81), viewModel.notAcceptedConsents.value.map { it.id })
        // Accepting resets the check state for the next term.
        assertEquals(false, viewModel.currentTermChecked.value)
        assertEquals(80, consents.answers.single().id)
        assertEquals("ACCEPT", consents.answers.single().action)
        // The answer sends the logged-in user's access token as a Bearer header.
        assertEquals("Bearer access-user-3", consents.answers.single().authorization)
        // Reading the consents again from the backend leaves only 81 pending.
        assertEquals(listOf(81), runBlocking { ConsentUseCase(graph.tv2Login).getConsents() }?.map { it.id })
        // The last GET must end with the platform and application context parameters.
        assertTrue(consents.requests.toString(), consents.requests.last { it.startsWith("GET") }.endsWith("contextPlatform=android&contextApplication=vejr"))
    }

    @Test
    fun `a postponed prompt is sent as POSTPONE`() {
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        consents.answers.clear()
        val prompt = Prompt(90, "crm", "Kommerciel betingelse", "1.0.0", "2021-12-14T08:00:00.687Z", "3021-08-16T23:00:00.000Z", "https://terms.media.example/crm", "Jeg accepterer at modtage tilbud.", "permission")
        val viewModel = ConsentsActivityViewModel(Consents(emptyList(), listOf(prompt)), graph.config)
        waitFor { viewModel.prompt.value != null }

        viewModel.onPromptPostponed(prompt)
        waitFor { consents.answers.isNotEmpty() && viewModel.finish.value != null }

        assertEquals(listOf(90 to "POSTPONE"), consents.answers.map { it.id to it.action })
        // Postponing the only prompt ends the flow, so finish emits Unit.
        assertEquals(Unit, viewModel.finish.value)
    }

    @Test
    fun `the commercial prompt's accept button shows its label`() {
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        val prompt = Prompt(92, "crm", "Kommerciel betingelse", "1.0.0", "2021-12-14T08:00:00.687Z", "3021-08-16T23:00:00.000Z", null, "Jeg accepterer at modtage tilbud.", "permission")
        val intent = ConsentsActivity.newInstance(graph.application, Consents(null, listOf(prompt)), graph.config)
        Robolectric.buildActivity(ConsentsActivity::class.java, intent).setup()
        // Waits until the activity's sheet has texts before looking for the accept button's label.
        waitFor { AppRun.sheetTexts().isNotEmpty() }

        assertTrue(AppRun.sheetTexts().toString(), "Ja tak" in AppRun.sheetTexts())
    }

    @Test
    fun `the consents activity shows prompts without terms, and finishes terms without prompts`() {
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        val prompt = Prompt(91, "crm", "Kommerciel betingelse", "1.0.0", "2021-12-14T08:00:00.687Z", "3021-08-16T23:00:00.000Z", null, "Jeg accepterer at modtage tilbud.", "permission")
        val promptsOnly = ConsentsActivityViewModel(Consents(null, listOf(prompt)), graph.config)
        // Waits for either outcome, so a finish in place of a prompt fails at the asserts rather
        // than timing out.
        waitFor { promptsOnly.prompt.value != null || promptsOnly.finish.value != null }
        assertEquals(91, promptsOnly.prompt.value?.id)
        assertNull(promptsOnly.finish.value)

        // A term with no condition URL, so its link has nowhere to go.
        val intent = ConsentsActivity.newInstance(graph.application, Consents(listOf(term(82, "consent").copy(conditionUrl = null)), null), graph.config)
        val activity = Robolectric.buildActivity(ConsentsActivity::class.java, intent).setup().get()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        val page = activity.supportFragmentManager.fragments.single().requireView()
        page.requireViewById<View>(R.id.consentLink).performClick()
        // Clicking that link started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        page.requireViewById<CheckBox>(R.id.acceptRadioButton).isChecked = true
        page.requireViewById<View>(R.id.acceptButton).performClick()
        // Checking the box and accepting the only term finishes the activity.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
