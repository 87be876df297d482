/*
 * Renders a blocking consent prompt for one ConsentTerm. TermConsentScreen reduces the term to
 * plain values and passes them to TermDialog, which draws a dimmed full-screen backdrop holding a
 * card (logo, title, body, optional last-updated line, actions) and a footer with a help link. The
 * composables hold no state of their own: the checkbox value arrives as isChecked and every user
 * action leaves through a callback, so the caller must feed the new value back after
 * onCheckChanged before the checkbox or the accept button changes. Terms whose subtype is "info"
 * show only an OK button; all others show an acknowledge checkbox, a cancel button and an accept
 * button.
 */
package dk.tv2.android.core.login.ui.consent

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.util.DeviceProperties
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.TV2WeatherTheme
import dk.tv2.android.core.designsystem.custom.AppLogo
import dk.tv2.android.core.designsystem.custom.bodyS
import dk.tv2.android.core.designsystem.custom.bodyXS
import dk.tv2.android.core.designsystem.custom.headingL
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.login.R
import dk.tv2.android.core.login.domain.entity.ConsentTerm
import dk.tv2.android.login.utils.date.TimeFormatter

/**
 * Shows a consent term the user has to respond to
 * @param term object containing term details
 * @param isChecked state of the acknowledge checkbox
 * @param onTermLinkClicked Url to external site to be loaded
 * @param onHelpLinkClicked Support-sites Url
 * @param onCancelClicked Cancel button pressed
 * @param onAcceptClicked User accepted - proceed
 * @param onCheckChanged checkbox state changed
 */
@Composable
fun TermConsentScreen(
    term: ConsentTerm,
    isChecked: Boolean,
    onTermLinkClicked: (url: String) -> Unit,
    onHelpLinkClicked: (url: String) -> Unit,
    onCancelClicked: (context: Context) -> Unit,
    onAcceptClicked: () -> Unit,
    onCheckChanged: (isChecked: Boolean) -> Unit
) {
    // Null description or contextText become empty strings, so the title and body Text still
    // compose. The subtype comparison ignores case, so "INFO" and "Info" both select the info
    // layout.
    TV2NewsTheme(
        mode = UiMode.LIGHT
    ) {
        // present term container
        TermDialog(
            term.description ?: "",
            term.contextText ?: "",
            term.validFrom,
            term.conditionUrl,
            term.conditionSubType.equals("info", ignoreCase = true),
            isChecked,
            onTermLinkClicked,
            onHelpLinkClicked,
            onCancelClicked,
            onAcceptClicked,
            onCheckChanged
        )
    }
}

/**
 * Takes already resolved strings; lastUpdated and url may be null, and their sections are dropped
 * or left without a link accordingly.
 */
@Composable
fun TermDialog(
    title: String,
    content: String,
    lastUpdated: String?,
    url: String?,
    isTermInfoType: Boolean,
    isChecked: Boolean,
    onTermLinkClicked: (url: String) -> Unit,
    onHelpLinkClicked: (url: String) -> Unit,
    onCancelClicked: (Context) -> Unit,
    onAcceptClicked: () -> Unit,
    onCheckChanged: (isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read on each composition and reused for both the card and the footer, so the two always get
    // the same width rule.
    val isTablet = DeviceProperties.isTablet(LocalContext.current)
    // Full-screen backdrop in half-transparent neutralMidnight that centres the card and footer
    // vertically and horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                MaterialTheme.TV2ColorScheme.neutralMidnight
                    .copy(alpha = 0.5f)
            )
            .clickable(enabled = false, onClick = {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width rule first, then 12dp horizontal padding, so the white card sits 12dp inside its
        // width on each side; zero corner radius gives square corners.
        Card(
            Modifier
                .normalizedWidth(isTablet)
                .padding(horizontal = 12.dp),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = TV2Colors.WHITE
            )
        ) {
            Column(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fixed 32dp height; FillHeight scales the width to keep the logo's aspect ratio.
                Image(
                    painter = painterResource(AppLogo.appLogo),
                    contentDescription = stringResource(id = R.string.description_app_logo),
                    Modifier.height(32.dp), contentScale = ContentScale.FillHeight
                )
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = title,
                    color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    style = MaterialTheme.typography.headingL
                )
                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = content,
                    color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    style = MaterialTheme.typography.bodyS
                )
                Spacer(modifier = Modifier.height(20.dp))

                // Shown only when lastUpdated is non-null and not blank. Its 32dp spacer sits
                // inside this branch too, so without a date the actions follow directly after the
                // 20dp body spacer.
                lastUpdated?.let { date ->
                    if (!date.isBlank()) {
                        // TimeFormatter.formatLongDate turns the raw date string into the argument
                        // of the last-updated string resource.
                        Text(
                            text = stringResource(
                                R.string.consent_title_last_updated,
                                TimeFormatter.formatLongDate(date)
                            ),
                            color = MaterialTheme.TV2ColorScheme.neutral600,
                            style = MaterialTheme.typography.bodyXS
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
                // The title is passed again as the checkbox link text, so the term's own title is
                // the tappable link to its condition URL.
                TermDialogActions(
                    title,
                    url,
                    isTermInfoType,
                    isChecked,
                    { onAcceptClicked() },
                    { onCancelClicked(it) },
                    { onTermLinkClicked(it) },
                    onCheckChanged
                )
            }
        }

        // Uses the same width rule and padding order as the card, and the background comes after
        // the padding, so the white footer has exactly the card's width and lines up under it.
        Column(
            Modifier
                .normalizedWidth(isTablet)
                .padding(horizontal = 12.dp)
                .background(TV2Colors.WHITE),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // The help URL comes from a string resource, not from the term, so it is the same for
            // every term.
            FooterLinkText(
                prefix = stringResource(R.string.consent_footer_prefix),
                text = stringResource(R.string.consent_footer_text),
                linkText = stringResource(R.string.consent_footer_link_text),
                url = stringResource(R.string.login_wall_customersupport_help_url),
                onLinkClicked = { onHelpLinkClicked(it) },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * requiredWidth holds 500dp even when the parent offers more or less space; on phones the content
 * takes the full width offered.
 */
private fun Modifier.normalizedWidth(isTablet: Boolean) = if (isTablet) {
    requiredWidth(500.dp)
} else {
    fillMaxWidth()
}

/**
 * One row: an unlabelled Checkbox followed by a LinkText whose link part opens url.
 */
@Composable
private fun TermCheckbox(
    checkboxText: String,
    linkText: String,
    url: String?,
    isChecked: Boolean,
    onLinkClicked: (url: String) -> Unit,
    onCheckChanged: (isChecked: Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dp.Unspecified removes the minimum touch-target padding Material adds around the
        // Checkbox, only inside this block, so the box sits close to its text.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp.Unspecified
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckChanged,
                modifier = Modifier
                    .padding(end = 8.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    uncheckedColor = MaterialTheme.TV2ColorScheme.neutral700,
                    checkmarkColor = TV2Colors.WHITE
                )
            )
        }

        // Tapping the text does not toggle the checkbox; only the link portion reacts, and only
        // when url is non-blank.
        LinkText(
            text = checkboxText, linkText = linkText, url = url, onLinkClicked = { onLinkClicked(it) }
        )
    }
}

/**
 * Builds the checkbox and button row; which parts appear depends on isTermInfoType.
 */
@Composable
private fun TermDialogActions(
    title: String,
    url: String?,
    isTermInfoType: Boolean,
    isChecked: Boolean,
    onAcceptClicked: () -> Unit,
    onCancelClicked: (Context) -> Unit,
    onTermLinkClicked: (url: String) -> Unit,
    onCheckChanged: (isChecked: Boolean) -> Unit
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Info terms need no acknowledgement, so the checkbox and its 32dp spacer are left out.
        if (!isTermInfoType) {
            TermCheckbox(
                checkboxText = stringResource(id = R.string.consent_term_checkbox_acknowledge),
                linkText = title,
                url = url,
                isChecked = isChecked,
                onLinkClicked = { onTermLinkClicked(it) },
                onCheckChanged = onCheckChanged
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The context is captured during composition and handed to onCancelClicked when the
            // button is tapped.
            val context = LocalContext.current

            // Cancel is offered only for non-info terms; info terms can only be dismissed with OK.
            if (!isTermInfoType) {
                Button(
                    onClick = { onCancelClicked(context) },
                    modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.TV2ColorScheme.neutral200,
                        contentColor = MaterialTheme.TV2ColorScheme.neutralMidnight
                    ),
                    elevation = null
                ) {
                    Text(
                        text = stringResource(R.string.consent_button_cancel),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyS
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))
            }

            // enabled = isTermInfoType || isChecked: an info term is always enabled, while a
            // non-info term stays disabled in the neutral300/neutral500 colours until the caller
            // passes isChecked = true.
            Button(
                onClick = { onAcceptClicked() },
                modifier = Modifier.height(40.dp),
                enabled = isTermInfoType || isChecked,
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    contentColor = TV2Colors.WHITE,
                    disabledContainerColor = MaterialTheme.TV2ColorScheme.neutral300,
                    disabledContentColor = MaterialTheme.TV2ColorScheme.neutral500
                ),
                elevation = null
            ) {
                // The same button reads OK for info terms and Accept otherwise.
                val buttonText =
                    if (isTermInfoType) stringResource(R.string.consent_button_ok) else stringResource(
                        R.string.consent_button_accept
                    )
                Text(
                    text = buttonText, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyS
                )
            }
        }
    }

}

/**
 * Shows text followed by linkText in link colour and calls onLinkClicked with url when a character
 * of linkText is tapped.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun LinkText(
    text: String,
    linkText: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    onLinkClicked: (url: String) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        url?.let {
            if (it.isNotBlank()) {
                addUrlAnnotation(
                    UrlAnnotation(it),
                    start = text.length,
                    end = text.length + linkText.length
                )
            }
        }
        // The "clickable" annotation opened here covers only the characters appended before
        // pop(index). The finally block closes it even if append throws, so it cannot leak onto
        // later text.
        val index = pushStringAnnotation("clickable", "true")
        try {
            append(linkText)
        } finally {
            pop(index)
        }
        // The link colour is applied over the same range as the annotation, so the coloured part
        // and the tappable part always match.
        addStyle(
            SpanStyle(color = MaterialTheme.TV2ColorScheme.semanticLightLink),
            start = text.length,
            end = (text.length) + linkText.length
        )
    }

    // At the tapped offset, firstOrNull picks the first string annotation. The callback fires only
    // when its tag is "clickable" and url is non-null and non-blank, and it passes the url
    // parameter, not the annotation's value.
    ClickableText(
        text = annotatedString,
        style = MaterialTheme.typography.bodyXS,
        onClick = { offset ->
            val link =
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()
            if (link != null && link.tag == "clickable" && url != null && url.isNotBlank()) {
                onLinkClicked(url)
            }
        }
    )
}

/**
 * Like LinkText, with a bold prefix in front and a URL that is always present.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun FooterLinkText(
    prefix: String,
    text: String,
    linkText: String,
    url: String,
    onLinkClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Layout is prefix + text + linkText: the bold span covers the prefix and the link starts at
    // prefix.length + text.length. Example: prefix 5 chars and text 10 chars put a 4-char link at
    // 15..19.
    val annotatedString = buildAnnotatedString {
        append(prefix)
        addStyle(SpanStyle(fontFamily = tv2Bold), start = 0, end = prefix.length)
        append(text)
        addUrlAnnotation(
            UrlAnnotation(url),
            start = prefix.length + text.length,
            end = prefix.length + text.length + linkText.length
        )
        val index = pushStringAnnotation("clickable", "true")
        try {
            append(linkText)
        } finally {
            pop(index)
        }
        addStyle(
            SpanStyle(color = MaterialTheme.TV2ColorScheme.semanticLightLink),
            start = prefix.length + text.length,
            end = prefix.length + (text.length) + linkText.length
        )
    }

    // Unlike LinkText there is no blank check, so any tap on the link text calls onLinkClicked
    // with url whatever its value. Here the modifier is applied, which centres the footer text.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyXS,
        onClick = { offset ->
            val link =
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()
            if (link != null && link.tag == "clickable") {
                onLinkClicked(url)
            }
        }
    )
}

/**
 * Renders TermDialog with sample strings and no-op callbacks in the non-info layout with the box
 * checked, so the checkbox, the cancel button and an enabled accept button all show.
 */
@Composable
fun TermDialogPreview() {
    // Wraps the dialog in a different theme from the one TermConsentScreen uses, so colours taken
    // from MaterialTheme may differ from the real screen.
    TV2WeatherTheme {
        TermDialog(
            title = "Generelle vilkår",
            content = "lorem ipsum",
            lastUpdated = "2022-10-15",
            isTermInfoType = false,
            isChecked = true,
            url = "ConsentsActivity.CUSTOMER_SUPPORT_LINK",
            onTermLinkClicked = {},
            onHelpLinkClicked = {},
            onCancelClicked = {},
            onAcceptClicked = {},
            onCheckChanged = {}
        )
    }
}
