/*
 * Describes the in-app screen for one web article, reached by its url. invoke builds
 * internal_web_article_screen/<url> with DestinationsStringNavType.serializeValue, which also
 * takes the argument name. argsFrom reads the string back under that name from a Bundle or a
 * SavedStateHandle, and Content passes it to InternalWebArticleScreen.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.article.InternalWebArticleScreen

/**
 * Navigation Destination for the [InternalWebArticleScreen] Screen.
 */
object InternalWebArticleScreenDestination : TypedDestination<InternalWebArticleScreenDestination.NavArgs> {

    data class NavArgs(
        val url: String
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.url)

    operator fun invoke(
        url: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}")

    override val baseRoute: String = "internal_web_article_screen"

    override val route: String = "$baseRoute/{url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("url") { type = DestinationsStringNavType })

    /**
     * Without a url there is nothing to load, so a missing value throws instead of falling back to
     * a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        url = DestinationsStringNavType.safeGet(bundle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        url = DestinationsStringNavType.get(savedStateHandle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        InternalWebArticleScreen(url = navArgs.url)
    }
}
