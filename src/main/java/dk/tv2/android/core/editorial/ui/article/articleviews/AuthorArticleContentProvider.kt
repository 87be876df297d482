package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorArticleContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

class AuthorArticleContentProvider :
    PreviewParameterProvider<EditorialAuthorArticleContent> {

    /**
     * Built once per provider instance, and the previews follow this order. In the "simple"
     * samples the second argument of each author entry carries strings such as "af ", " & " and ",
     * ". Together the samples cover a leading entry with all-empty or null values, a single entry,
     * and an entry whose fourth argument is empty rather than a link. The last sample also sets
     * pretext to "left" and repeats "0" as the first argument.
     */
    override val values: Sequence<EditorialAuthorArticleContent> = sequenceOf(
        EditorialAuthorArticleContent(
            type = EditorialViewItemType.AuthorArticle,
            "https://cdn.news.example/users/editorial/images/49cab668-f0a8-41a8-9421-2c5667dc3354.jpg" +
                    "?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro" +
                    "&accessToken=ACCESS_TOKEN",
            variant = "complex",
            pretext = null,
            authorName = "Mikkel Sand Hansen",
            authorUrl = "https://sport.news.example/profil/mikkel-sand-hansen",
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
            type = EditorialViewItemType.AuthorArticle,
            "https://cdn.news.example/users/editorial/images/049dfd9b-c005-464f-b538-205fd7b3ce47.jpg" +
                    "?t%5B%5D=tv2cropping%3Awidth%3D240%2Cheight%3D240&publicKey=cms-ro" +
                    "&accessToken=ACCESS_TOKEN",
            variant = "complex",
            pretext = null,
            authorName = "Lars Holm Berg",
            authorUrl = "https://nyheder.news.example/profil/lars-holm-berg",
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
            type = EditorialViewItemType.AuthorArticle,
            image = null,
            variant = "simple",
            pretext = null,
            authorName = null,
            authorUrl = null,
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
            type = EditorialViewItemType.AuthorArticle,
            image = null,
            variant = "simple",
            pretext = null,
            authorName = null,
            authorUrl = null,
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
            type = EditorialViewItemType.AuthorArticle,
            image = null,
            variant = "simple",
            pretext = "left",
            authorName = null,
            authorUrl = null,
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
