/*
 * Supplies fixed EditorialAuthorArticleContent samples to Compose previews through
 * PreviewParameterProvider, so a preview bound to this provider is rendered once for each value.
 * The "complex" samples carry an image URL, a primary name with a profile link and one author
 * whose third argument holds a job title. The "simple" samples leave image, primary and primaryUrl
 * null and put their bylines in the author list. The complex samples pass the image positionally
 * right after the named viewType, which compiles only because image is the second constructor
 * parameter, as the named image = null in the simple samples shows. ArticleAuthor is always built
 * positionally, so reordering its constructor parameters would silently change what every sample
 * means.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

/**
 * Holds no state besides values, and preview tooling creates it on its own, so it must keep its
 * no-argument constructor.
 */
class AuthorArticleContentProvider :
    PreviewParameterProvider<EditorialAuthorArticleContent> {

    /**
     * Built once per provider instance, and the previews follow this order. In the "simple"
     * samples the second argument of each author entry carries strings such as "af ", " & " and ",
     * ". Together the samples cover a leading entry with all-empty or null values, a single entry,
     * and an entry whose fourth argument is empty rather than a link. The last sample also sets
     * alignment to "left" and repeats "0" as the first argument.
     */
    override val values: Sequence<EditorialAuthorArticleContent> = sequenceOf(
        EditorialAuthorArticleContent(
            viewType = EditorialViewItemType.AuthorArticle,
            "https://cdn.news.example/users/editorial/images/49cab668-f0a8-41a8-9421-2c5667dc3354.jpg" +
                    "?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro" +
                    "&accessToken=ACCESS_TOKEN",
            layout = "complex",
            alignment = null,
            primary = "Mikkel Sand Hansen",
            primaryUrl = "https://sport.news.example/profil/mikkel-sand-hansen",
            authors = listOf(
                ArticleAuthor(
                    "",
                    "",
                    "Journalist, Sportsredaktionen",
                    "",
                    null,
                    null,
                )
            ),
        ),

        EditorialAuthorArticleContent(
            viewType = EditorialViewItemType.AuthorArticle,
            "https://cdn.news.example/users/editorial/images/049dfd9b-c005-464f-b538-205fd7b3ce47.jpg" +
                    "?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro" +
                    "&accessToken=ACCESS_TOKEN",
            layout = "complex",
            alignment = null,
            primary = "Lars Holm Berg",
            primaryUrl = "https://nyheder.news.example/profil/lars-holm-berg",
            authors = listOf(
                ArticleAuthor(
                    "",
                    "",
                    "Senioranalytiker i Tænketanken Europa og tidligere chefanalytiker i FE",
                    "",
                    null,
                    null,
                )
            ),
        ),

        EditorialAuthorArticleContent(
            viewType = EditorialViewItemType.AuthorArticle,
            image = null,
            layout = "simple",
            alignment = null,
            primary = null,
            primaryUrl = null,
            authors =  listOf(
                ArticleAuthor(
                    "",
                    null,
                    "",
                    null,
                    null,
                    null,
                ),
                ArticleAuthor(
                    "",
                    "af ",
                    "Søren Vang",
                    "https://nyheder.news.example/profil/peter-lund",
                    null,
                    null,
                ),
                ArticleAuthor(
                    "",
                    " & ",
                    "Ritzau",
                    "",
                    null,
                    null,
                ),
            )
        ),

        EditorialAuthorArticleContent(
            viewType = EditorialViewItemType.AuthorArticle,
            image = null,
            layout = "simple",
            alignment = null,
            primary = null,
            primaryUrl = null,
            authors = listOf(
                ArticleAuthor(
                    "",
                    "af ",
                    "Niels Ravn Olsen",
                    "https://nyheder.news.example/profil/niels-ravn-olsen",
                    null,
                    null,
                )
            ),
        ),

        EditorialAuthorArticleContent(
            viewType = EditorialViewItemType.AuthorArticle,
            image = null,
            layout = "simple",
            alignment = "left",
            primary = null,
            primaryUrl = null,
            authors = listOf(
                ArticleAuthor(
                    "0",
                    "af ",
                    "Anders And",
                    "",
                    null,
                    null,
                ),
                ArticleAuthor(
                    "0",
                    ", ",
                    "Andeby Avis",
                    "",
                    null,
                    null,
                )
            )
        ),
    )

}
