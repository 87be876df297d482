/*
 * Holds a composable lambda that draws PodcastDetails inside a Material 3 Surface with fixed
 * sample text and an image address.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Sample podcast shown in the details preview
val lambda2: @Composable () -> Unit = {
    Surface {
        // Arguments are positional, so they must follow PodcastDetails' parameter order; U+2028
        // line separators split the description into paragraphs.
        PodcastDetails(
            "Dato: TV 2s Nyhedspodcast",
            "Hver dag får Mikkel Lund en ny gæst i studiet. Sammen inviterer de dig med ind i de største, vigtigste og mest opsigtsvækkende nyheder – med den stemning, stil og det persongalleri, du kender fra TV2. Vi fortæller dig dagens historie, så du kan tale med, når snakken går blandt venner og familie.\u2028\u2028Dato udkommer alle hverdage klokken 05.00.",
            "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1688564770522-050cec310cedf200c9406f490462af5e.jpeg"
        )
    }
}
