package dk.tv2.android.core.login

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.designsystem.TV2WeatherTheme
import dk.tv2.android.core.login.LoginGraph.Companion.waitFor
import dk.tv2.android.core.login.ui.loginWall.LoginPage
import dk.tv2.android.core.login.ui.loginWall.LoginPageViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [SignInStandIn.Login::class, SignInStandIn.Logout::class],
    instrumentedPackages = ["com.auth0.android.provider"],
)
class LoginPageTest {

    @Test
    fun `the login page signs a logged-out user in and lets the app go on`() {
        val graph = LoginGraph(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        runBlocking { graph.loginUseCase.safeLogout(activity) }
        SignInStandIn.requests.clear()
        SignInStandIn.credentials = SignInStandIn.credentialsFor("user-4", "ppid-4", "vid-4")
        var wentOn = 0
        activity.setContent {
            TV2WeatherTheme { LoginPage(onLoginSuccessful = { wentOn++ }, viewModel = LoginPageViewModel(graph.loginUseCase)) }
        }
        waitFor { nodes(activity.window.decorView).isNotEmpty() }
        val texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), "Log ind og få mere ud af appen" in texts)

        val signIn = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Log ind" } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        signIn.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { wentOn > 0 }

        assertEquals(1, wentOn)
        assertEquals(listOf("login"), SignInStandIn.requests)
        assertTrue(graph.loginUseCase.isLoggedIn.value)
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
