/*
 * Pairs an author with teasers of their content, built from the author-details network response.
 * fromResponse converts the author through AuthorModel.fromResponse and turns each content entry
 * into a GenericNewsTeaser. EMPTY serves as a blank placeholder.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import dk.tv2.android.core.editorial.domain.data.network.response.article.AuthorDetailsResponse
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser

data class AuthorDetailsModel(
    val author: AuthorModel,
    val content: List<GenericNewsTeaser>
) {
    companion object {
        /**
         * One shared blank instance: every author string is empty, the Boolean is false, and there
         * is no content.
         */
        val EMPTY = AuthorDetailsModel(
            author = AuthorModel("", false, "", "", "", "", "", ""),
            content = emptyList()
        )

        fun fromResponse(response: AuthorDetailsResponse): AuthorDetailsModel {
            // Teasers keep the response order, and both image and lowImage get the same imageURL.
            // Each teaser has a fixed image-left layout, the ARTICLE type and medium font, with
            // render style, tag line and time left null.
            return AuthorDetailsModel(
                author = AuthorModel.fromResponse(response.author),
                content = response.content.map { relatedArticle ->
                    GenericNewsTeaser(
                        referenceId = relatedArticle.id,
                        headline = relatedArticle.headline,
                        label = relatedArticle.label,
                        image = relatedArticle.imageURL,
                        lowImage = relatedArticle.imageURL,
                        viewType = EditorialViewItemType.ImageLeftNewsTeaser,
                        contentType = ContentType.ARTICLE,
                        fontSize = FontSize.MEDIUM,
                        fontStyle = FontStyle.MEDIUM,
                        renderStyle = null, tagLine = null, tagLineColor = null, time = null,
                    )
                }
            )
        }
    }
}
