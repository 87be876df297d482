/*
 * Supplies four sample author bylines to Compose previews through PreviewParameterProvider, so a
 * preview annotated with this provider is rendered once per value. The first two are "complex"
 * entries that carry an image, a name and a source URL, plus a single author whose url is an empty
 * string. The last two are "simple" entries with a null image, name and source URL, whose author
 * lists test how bylines are joined and linked, including an author with empty text and authors
 * with null or empty urls.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.EditorialAuthorArticleContent

/**
 * Holds no state beyond the fixed sequence, so every preview run sees the same four values in the
 * same order.
 */
class AuthorArticleContentProvider : PreviewParameterProvider<EditorialAuthorArticleContent> {
    /**
     * In the third value the author with empty text is dropped by FormAuthorsText, leaving two
     * names joined as "af <second> & <third>", and only the second gets a link span because the
     * first has a null url; the fourth value's prefixText is not read by FormAuthorsText, which
     * derives its own "af " for a lone author.
     */
    override val values =
        sequenceOf(
            EditorialAuthorArticleContent(
                type = ViewItemType.AuthorArticle,
                image = "https://cdn.example/users/editorial/images/49cab668-f0a8-41a8-9421-2c5667dc3354.jpg?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
                sourceType = "complex",
                name = "Anders Holm Berg",
                sourceUrl = "https://sport.example/profil/anders-holm-berg",
                authors =
                    listOf(
                        Author(
                            url = "",
                            text = "Journalist, Example Sport",
                            prefixText = "",
                        ),
                    ),
            ),
            EditorialAuthorArticleContent(
                type = ViewItemType.AuthorArticle,
                image = "https://cdn.example/users/editorial/images/049dfd9b-c005-464f-b538-205fd7b3ce47.jpg?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
                sourceType = "complex",
                name = "Niels Dahl",
                sourceUrl = "https://nyheder.example/profil/niels-dahl",
                authors =
                    listOf(
                        Author(
                            url = "",
                            text = "Senioranalytiker i Tænketanken Europa og tidligere chefanalytiker i FE",
                            prefixText = "",
                        ),
                    ),
            ),
            EditorialAuthorArticleContent(
                type = ViewItemType.AuthorArticle,
                image = null,
                sourceType = "simple",
                name = null,
                sourceUrl = null,
                authors =
                    listOf(
                        Author(
                            url = null,
                            text = "",
                            prefixText = null,
                        ),
                        Author(
                            url = "https://nyheder.example/profil/mikkel-sand-vest",
                            text = "Lars Fjeld",
                            prefixText = null,
                        ),
                        Author(
                            url = "",
                            text = "Ritzau",
                            prefixText = null,
                        ),
                    ),
            ),
            EditorialAuthorArticleContent(
                type = ViewItemType.AuthorArticle,
                image = null,
                sourceType = "simple",
                name = null,
                sourceUrl = null,
                authors =
                    listOf(
                        Author(
                            prefixText = "af ",
                            text = "Karl Lund Petersen",
                            url = "https://nyheder.example/profil/karl-lund-petersen",
                        ),
                    ),
            ),
        )
}
