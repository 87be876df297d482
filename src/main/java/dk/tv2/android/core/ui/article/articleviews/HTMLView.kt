/*
 * Shows editorial HTML inside an Android WebView embedded in Compose. HTMLView writes a dark-mode
 * flag into the HTML and cuts out the inner head and body with regexes. It then appends the
 * external script tags to the body, fills HTML_SKELETON and loads the result against BASE_URL.
 * Link taps go through a WebViewClient: mailto links open through an ACTION_VIEW intent, and every
 * other URL goes to the urlClicked callback. A preview composable renders it with a sample iframe
 * embed.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.Link
import dk.tv2.android.core.domain.entity.LinkType
import dk.tv2.android.core.domain.entity.article.EditorialHTMLContent
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.WebViewClientSettings

@Composable
fun HTMLView(
    content: EditorialHTMLContent,
    modifier: Modifier = Modifier,
    urlClicked: (String) -> Unit
) {
    val context = LocalContext.current
    val webClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // When the request or its URL is null, nothing is opened, but the method still returns
            // true, so the WebView never navigates on its own.
            request?.url?.let { requestUrl: Uri ->
                if (requestUrl.toString().startsWith("mailto:")) {
                    val mailIntent = Intent(Intent.ACTION_VIEW, requestUrl)
                    try {
                        // Mail links leave the app as an implicit intent. Other schemes are never
                        // opened here and are left to the caller.
                        context.startActivity(mailIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device handles mail links.
                    }
                } else {
                    urlClicked.invoke(requestUrl.toString())
                }
            }
            // Returning true stops the WebView from loading the URL in place after the callback
            // or mail intent has run.
            return true
        }
    }

    Column(
        modifier = Modifier
            .padding(articleOuterPadding)
            .background(color = MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1 when dark mode is active, otherwise 0
        val darkMode = (isSystemInDarkTheme() && !CoreDomain.isDarkModeDisabled()).compareTo(false)

        /*
        * WebView implementation with support for automatic dark mode and reading js from head.
        * Only the inner body tag html is kept and wrapped in a custom html template
        * together with the external scripts.
        */
        content.html?.replace("{TV2_DARKMODE}", darkMode.toString())?.let {
            // The lookbehind and lookahead make the match exclude the tags themselves.
            // DOT_MATCHES_ALL lets the match span newlines, and the lazy group stops at the first
            // closing tag.
            val bodyContentRegex = Regex(pattern = BODY_PATTERN, option = RegexOption.DOT_MATCHES_ALL)
            val headContentRegex = Regex(pattern = HEAD_PATTERN, option = RegexOption.DOT_MATCHES_ALL)
            // Only a bare "<body>" tag matches. For "<body class=\"x\">b</body>" the find fails,
            // and the whole HTML string is used as the body. For "<head>a</head><body>b</body>"
            // the body is "b" and the head is "a".
            val bodyContent = bodyContentRegex.find(input = it)?.value ?: it
            // Without a bare "<head>" section, nothing is inserted at the head placeholder.
            val headContent = headContentRegex.find(input = it)?.value ?: ""
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { c ->
                    val contentBuilder = StringBuilder()
                    contentBuilder.append(bodyContent)
                    content.externalScripts?.forEachIndexed { index, src ->
                        contentBuilder.append("<script ")
                        // Only the first script tag gets scriptAttribute. For sources ["a.js",
                        // "b.js"] and attribute "x", this yields <script x src="a.js" ></script>
                        // followed by <script  src="b.js" ></script>.
                        if (index == 0) contentBuilder.append(content.scriptAttribute)
                        contentBuilder.append(" src=\"")
                        contentBuilder.append(src)
                        contentBuilder.append("\" ></script>")
                    }
                    val contentWithScript = contentBuilder.toString()
                    val htmlWithContent = HTML_SKELETON
                        .replace("%html", contentWithScript)
                        .replace("%head", headContent)
                    WebView(c).apply {
                        // MATCH_PARENT lets the WebView take the size the fillMaxSize modifier
                        // gives the AndroidView.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        with(settings) {
                            // Scripts from the head and from externalScripts need JavaScript to
                            // run. DOM storage is enabled alongside it for scripts that use
                            // localStorage.
                            javaScriptEnabled = true
                            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                            domStorageEnabled = true
                            // Darkening is only allowed where the installed WebView reports the
                            // feature. Older WebView versions skip this step without failing.
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, true)
                            }
                        }
                        // With BASE_URL as the base, relative links and script sources in the
                        // generated HTML resolve against that origin instead of a data URL. The
                        // null history URL leaves no back entry.
                        loadDataWithBaseURL(
                            BASE_URL,
                            htmlWithContent,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        WebViewClientSettings { settings.javaScriptEnabled = true }
                        // The client is attached here, so taps inside the loaded page go through
                        // webClient's override.
                        webViewClient = webClient
                    }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HTMLViewPreview() {
    // The empty script list means only the iframe markup from the body is rendered, and
    // scriptAttribute is never written.
    val content = EditorialHTMLContent(
        type = ViewItemType.EmbedExternalArticle,
        externalScripts = listOf(),
        html = "<html><head></head><body><div style=\"left: 0; width: 100%; height: 0; position: relative; padding-bottom: 56.25%;\"><iframe style=\"top: 0; left: 0; width: 100%; height: 100%; position: absolute; border: 0;\" allowfullscreen scrolling=\"no\" allow=\"accelerometer; clipboard-write; encrypted-media; gyroscope; picture-in-picture;\" src=\"https://www.youtube-nocookie.com/embed/lX0TPbCSAbM?rel=0\"></iframe></div></body></html>\")",
        scriptAttribute = "data-hkn-plchldr"
    )

    // darkTheme is false, so the preview shows the light colour scheme.
    CorelibrariesTheme(darkTheme = false) {
        Surface {
            HTMLView(
                content,
                urlClicked = { url: String -> Link(type = LinkType.ARTICLE, url = "")}
            )
        }
    }
}

/**
 * HTMLView fills only %head and %html. The head section is placed after the two meta tags and
 * before the style block.
 */
const val HTML_SKELETON: String = "<html lang=\"da-DK\"><head><meta name=\"viewport\" content=\"width=device-width, shrink-to-fit=YES\" initial-scale=\"1.0\" maximum-scale=\"1.0\" minimum-scale=\"1.0\" user-scalable=\"no\"><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>%head<style>%css</style></head><body>%html</body></html>"
const val BASE_URL = "https://news.example"
/**
 * For "<body>x</body>" the match value is "x", because the lookarounds test for the tags without
 * consuming them.
 */
const val BODY_PATTERN = "(?<=<body>)(.*?)(?=</body>)"
const val HEAD_PATTERN = "(?<=<head>)(.*?)(?=</head>)"
