/*
 * Checks how CoreResolveBridge turns a link into a one-shot event in its state. A resolved
 * resource opens an article of the matching content type, and onEventHandled clears that event. A
 * null resource falls back to the fallback query parameter of the raw link, URL-decoded.
 */
package dk.tv2.android.core.editorial.ui.resolver

import android.app.Application
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResourceType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreResolveBridgeTest {

    @Test
    fun `a resolved article link opens the article, a bare link opens its fallback`() {
        val bridge = CoreResolveBridge_Factory.create().get()

        // Because a resolved resource is present, the raw link argument plays no part in the
        // event.
        bridge.handleLink(LinkResource(LinkResourceType.liveblog, "blog-42"), "ignored")
        val open = bridge.state.value.event as CoreResolveBridgeState.OpenArticleEvent
        assertEquals("blog-42", open.showArticleData.identifier)
        assertEquals(ContentType.LIVEBLOG, open.showArticleData.contentType)

        bridge.onEventHandled(open)
        assertNull(bridge.state.value.event)

        bridge.handleLink(null, "https://play.example/x?fallback=https%3A%2F%2Fnews.example%2Fa")
        assertEquals(
            CoreResolveBridgeState.OpenExternalLink("https://news.example/a"),
            bridge.state.value.event,
        )
    }
}
