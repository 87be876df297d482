/*
 * Routes to ArticleScreen with three optional string arguments carried as query parameters. invoke
 * builds a Direction from plain values or from NavArgs. route and arguments declare the same three
 * names to the navigation graph, each with a default. argsFrom reads them back from a Bundle or a
 * SavedStateHandle and falls back to the default when one is absent. The three names must match
 * everywhere, or a value is lost and replaced by its default.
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
import dk.tv2.vejr.article.ArticleScreen

/**
 * Navigation Destination for the [ArticleScreen] Screen.
 */
object ArticleScreenDestination : TypedDestination<ArticleScreenDestination.NavArgs> {

    /**
     * Field order matters: Content destructures these by position, so swapping two fields swaps
     * the values passed to ArticleScreen.
     */
    data class NavArgs(
        val articleId: String = "",
        val navigationSource: String = "",
        val contentType: String = ""
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(
        navArgs.articleId,
        navArgs.navigationSource,
        navArgs.contentType
    )

    /**
     * Each value goes through serializeValue so it survives as a query value. For example,
     * invoke("42", "push", "video") gives
     * article_screen?articleId=42&navigationSource=push&contentType=video.
     */
    operator fun invoke(
        articleId: String = "",
        navigationSource: String = "",
        contentType: String = ""
    ): Direction = Direction(
        "$baseRoute?articleId=${DestinationsStringNavType.serializeValue("articleId", articleId)}" +
            "&navigationSource=${DestinationsStringNavType.serializeValue("navigationSource", navigationSource)}" +
            "&contentType=${DestinationsStringNavType.serializeValue("contentType", contentType)}"
    )

    override val baseRoute: String = "article_screen"

    override val route: String =
        "$baseRoute?articleId={articleId}&navigationSource={navigationSource}&contentType={contentType}"

    /**
     * The defaults make each argument optional, which matches the query form of route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf("articleId", "navigationSource", "contentType").map { name ->
            navArgument(name) {
                type = DestinationsStringNavType
                defaultValue = ""
            }
        }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        articleId = DestinationsStringNavType.safeGet(bundle, "articleId") ?: "",
        navigationSource = DestinationsStringNavType.safeGet(bundle, "navigationSource") ?: "",
        contentType = DestinationsStringNavType.safeGet(bundle, "contentType") ?: ""
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        articleId = DestinationsStringNavType.get(savedStateHandle, "articleId") ?: "",
        navigationSource = DestinationsStringNavType.get(savedStateHandle, "navigationSource") ?: "",
        contentType = DestinationsStringNavType.get(savedStateHandle, "contentType") ?: ""
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (articleId, navigationSource, contentType) = navArgs
        ArticleScreen(
            navigator = destinationsNavigator,
            articleId = articleId,
            navigationSource = navigationSource,
            contentType = contentType
        )
    }
}
