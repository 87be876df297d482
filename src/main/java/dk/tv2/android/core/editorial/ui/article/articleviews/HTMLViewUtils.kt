/*
 * Builds a complete page from an editorial HTML item for the web view. The item's markup has its
 * dark-mode placeholder filled in and is cut down to its inner body and head parts when it is a
 * full document. The item's external script tags are then appended, and everything is placed into
 * a fixed page skeleton.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialHTMLContent

internal object HTMLViewUtils {

    const val BASE_URL = "https://broadcaster.example"

    /**
     * These match only tags written exactly as <head> and <body>, and the lazy group stops at the
     * first closing tag; for <head><title>T</title></head><body><p>Hi</p></body> the matches are
     * <title>T</title> and <p>Hi</p>.
     */
    private const val HEAD_PATTERN = "(?<=<head>)(.*?)(?=</head>)"
    private const val BODY_PATTERN = "(?<=<body>)(.*?)(?=</body>)"

    private const val HTML_SKELETON =
        """<html lang="da-DK"><head><meta name="viewport" content="width=device-width, shrink-to-fit=YES" initial-scale="1.0" maximum-scale="1.0" minimum-scale="1.0" user-scalable="no"><meta http-equiv="Content-Type" content="text/html; charset=utf-8"/>%head<style>%css</style></head><body><div id="embeddedHtml">%html</div></body></html>"""

    fun getHtml(
        content: EditorialHTMLContent,
        isDarkMode: Int
    ): String? {
        // A null html gives null, so HTMLView draws nothing.
        val html = content.html?.replace("{TV2_DARKMODE}", isDarkMode.toString()) ?: return null
        val headRegex = Regex(HEAD_PATTERN, RegexOption.DOT_MATCHES_ALL)
        val bodyRegex = Regex(BODY_PATTERN, RegexOption.DOT_MATCHES_ALL)
        // Use only the inner body/head parts when the content is a full document
        val fullHtml = bodyRegex.find(html)?.value ?: html
        var header = headRegex.find(html)?.value.orEmpty()

        val htmlBuilder = StringBuilder(fullHtml)
        content.externalScripts?.forEachIndexed { index, script ->
            htmlBuilder.append("<script ")
            // Only the first script tag carries scriptAttribute.
            if (index == 0) {
                htmlBuilder.append(content.scriptAttribute)
            }
            htmlBuilder.append(" src=\"").append(script).append("\" ></script>")
        }

        return HTML_SKELETON
            .replace("%html", htmlBuilder.toString())
            .replace("%head", header)
    }
}
