/*
 * Holds composable lambdas as shared single values. One renders podcast details with fixed Danish
 * sample text and a cover image URL. The other places that content inside a Surface.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$CorePodcastScreenKt` {
    val `lambda$-1209582511`: @Composable () -> Unit = {
        PodcastDetails(
            title = "Dato: Kanal Nords Nyhedspodcast",
            description = "Hver dag får Mikkel Sønderby en ny gæst i studiet. Sammen inviterer de dig med ind i de største, vigtigste og mest opsigtsvækkende nyheder – med den stemning, stil og det persongalleri, du kender fra Kanal Nord. Vi fortæller dig dagens historie, så du kan tale med, når snakken går blandt venner og familie.\u2028\u2028Dato udkommer alle hverdage klokken 05.00.",
            cover = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1688564770522-050cec310cedf200c9406f490462af5e.jpeg",
        )
    }

    /**
     * Passes the details lambda itself as the Surface content, so both fields share one instance.
     */
    val `lambda$-479944820`: @Composable () -> Unit = {
        Surface(content = `lambda$-1209582511`)
    }
}
