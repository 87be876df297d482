/*
 * Carries what is needed to open a piece of content: its identifier, position, parent deck, extra
 * identifiers, content type, and an optional external link, video and teaser type. Because it is
 * Serializable, any CoreVideo it holds must also serialize.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.TeaserType
import dk.tv2.android.core.player.entity.CoreVideo

import java.io.Serializable

data class ShowArticleData(
    val identifier: String,
    val position: Int,
    val parentDeck: String,
    val additionalIdentifiers: List<String>,
    val externalURL: String? = null,
    val contentType: ContentType,
    val video: CoreVideo? = null,
    val teaserType: TeaserType? = null,
) : Serializable {
    companion object {
        /**
         * Blank instance with empty identifier and deck, position 0, no additional identifiers,
         * ARTICLE type and every optional field null.
         */
        val EMPTY =
            ShowArticleData(
                identifier = "",
                position = 0,
                parentDeck = "",
                additionalIdentifiers = emptyList(),
                externalURL = null,
                contentType = ContentType.ARTICLE,
                video = null,
                teaserType = null,
            )
    }
}
