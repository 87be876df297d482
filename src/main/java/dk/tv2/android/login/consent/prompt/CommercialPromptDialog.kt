/*
 * Renders a commercial-consent prompt card in Jetpack Compose. CommercialPromptDialog takes text,
 * a condition URL and three callbacks from its view model's initialized model and passes them to
 * the stateless CommercialPromptDialogView. That view stacks a logo banner with a close icon over
 * a white panel holding the header, the body, the linked condition text and the accept button. The
 * callbacks are only forwarded; nothing here holds state beyond a remembered interaction source.
 * Width follows ScreenConfiguration.isTablet through normalizedWidth.
 */
package dk.tv2.android.login.consent.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.login.theme.LoginTheme
import dk.tv2.android.login.utils.compose.ScreenConfiguration

import dk.tv2.android.loginlibrary.R

@Composable
fun CommercialPromptDialog(viewModel : CommercialPromptDialogModel) {
    // Composes nothing while the model is null, so the prompt appears only once initializedModel
    // holds a value.
    val model = viewModel.initializedModel.value ?: return

    // Method references bind to this model instance, so the clicks reach the same object that
    // supplied the text and URL.
    CommercialPromptDialogView(
        model.contextText,
        model.conditionUrl,
        model::onAcceptClicked,
        model::onPostponeClicked,
        model::onConditionUrlClicked)
}

@Composable
fun CommercialPromptDialogView(
    conditionText: String,
    conditionUrl : String,
    onAcceptClicked : () -> Unit,
    onPostponeClicked : () -> Unit,
    onUrlClicked : () -> Unit)
{
    // On tablets requiredWidth(500.dp) is applied before the 32dp side padding, so the card
    // content is 500 - 64 = 436dp wide; on phones it fills the width minus 64dp.
    Box(
        modifier = Modifier
            .normalizedWidth(ScreenConfiguration.isTablet())
            .padding(start = 32.dp, end = 32.dp, top = 64.dp, bottom = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping the outer column to the medium shape rounds the banner's top and the white
        // panel's bottom as one card.
        Column (
            modifier = Modifier.clip(MaterialTheme.shapes.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TopEnd alignment overlays the close icon on the banner's top right corner instead of
            // placing it below the image.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopEnd
            ) {
                // FillWidth scales the logo to the available width and derives its height from the
                // aspect ratio, so the banner height follows the screen width.
                Image(
                    painter = painterResource(id = R.drawable.ic_cm_logo_v2),
                    contentDescription = "",
                    modifier = Modifier.normalizedWidth(ScreenConfiguration.isTablet()),
                    contentScale = ContentScale.FillWidth
                )
                PostponeButton(onPostponeClicked)
            }
            // The white background is set here rather than on the outer column, so the banner
            // image shows without a white backdrop.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .wrapContentHeight()
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header()
                Content()
                Condition(conditionText, conditionUrl, onUrlClicked)
                AcceptButton(onAcceptClicked)
            }
        }
    }
}

@Composable
private fun Header() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 0.dp)

    Text(
        text = stringResource(id = R.string.commercial_prompt_header),
        modifier = modifier,
        color = LoginTheme.colors.gray900,
        style = LoginTheme.typography.subheadlineL
    )
}

@Composable
private fun Content() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 24.dp, top = 12.dp)

    Text(
        text = stringResource(id = R.string.commercial_prompt_content),
        modifier = modifier,
        color = LoginTheme.colors.gray900,
        style = LoginTheme.typography.bodyXL
    )
}

@Composable
private fun Condition(conditionText: String, conditionUrl: String, onUrlClicked: () -> Unit) {
    // The condition text is split around the link text, which is rendered as an underlined link
    val text = "TV 2s produkter og partnerskaber"
    // Splitting on the fixed phrase yields the text before and after it. If conditionText lacks
    // the phrase there is only one piece, and nothing is composed. With the preview text, which
    // ends with the phrase, the pieces are the prefix and an empty string.
    val subTexts = conditionText.split(text)
    if (subTexts.size > 1) {
        val annotatedText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = LoginTheme.colors.gray700,
                    fontSize = LoginTheme.typography.bodyL.fontSize,
                    fontFamily = LoginTheme.typography.bodyL.fontFamily
                )
            ) {
                // An extra space is appended after the prefix, so with a prefix of length p the
                // link starts at offset p + 1.
                append("${subTexts[0]} ")
            }
            // Both tag and annotation value are the URL, so the click lookup below can find the
            // span by tag alone.
            pushStringAnnotation(tag = conditionUrl, annotation = conditionUrl)
            withStyle(
                style = SpanStyle(
                    color = LoginTheme.colors.link,
                    fontSize = LoginTheme.typography.bodyL.fontSize,
                    fontFamily = LoginTheme.typography.bodyL.fontFamily,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(text)
            }
            withStyle(
                style = SpanStyle(
                    color = LoginTheme.colors.gray700,
                    fontSize = LoginTheme.typography.bodyL.fontSize,
                    fontFamily = LoginTheme.typography.bodyL.fontFamily
                )
            ) {
                // Only the second piece is used. Any further occurrences of the phrase would
                // produce more pieces that are not shown.
                append(subTexts[1])
            }
            // Closes the annotation opened before the link, so it covers the link and the trailing
            // text.
            pop()
        }
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 12.dp)

        // The onClick query asks for annotations tagged conditionUrl overlapping offsets p - 1 to
        // p - 1 + the phrase length. With a 10-character prefix that is 9 to 9 + length. A match
        // calls onUrlClicked, which receives no URL argument.
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            onClick = {
                val annotation =
                    annotatedText.getStringAnnotations(
                        tag = conditionUrl,
                        start = subTexts[0].length - 1,
                        end = subTexts[0].length - 1 + text.length
                    ).firstOrNull()
                if (annotation != null) {
                    onUrlClicked()
                }
            }
        )
    }
}

@Composable
private fun AcceptButton(onAcceptClicked: () -> Unit) {
    // requiredHeight(50.dp) fixes the height regardless of incoming constraints. The 12dp top
    // padding is taken inside it, which leaves a gap above the drawn button.
    val modifier = Modifier
        .height(36.dp)
        .requiredWidth(100.dp)
        .requiredHeight(50.dp)
        .padding(top = 12.dp)

    Button(
        onClick = { onAcceptClicked() },
        modifier = modifier,
        interactionSource = remember { MutableInteractionSource() },
        shape = MaterialTheme.shapes.large,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LoginTheme.colors.accentColorGreen),
        content = {
            Text(
                text = stringResource(id = R.string.commercial_prompt_accept_button),
                color = Color.White,
                style = LoginTheme.typography.buttonLabelXL
            )
        },
    )
}

@Composable
private fun PostponeButton(onPostponeClicked: () -> Unit) {
    // The 48dp box minus 12dp padding on each side leaves the icon drawn at 24dp.
    val modifier = Modifier
        .size(48.dp)
        .padding(12.dp)
        .clickable(onClick = onPostponeClicked)

    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier,
        tint = Color.White
    )
}

/**
 * Chosen per call from the caller's flag, so the card and the banner image each get a fixed 500dp
 * on tablets and full width otherwise.
 */
private fun Modifier.normalizedWidth(isTablet: Boolean) = if (isTablet) requiredWidth(500.dp) else fillMaxWidth()


/**
 * A transparent background shows the card's clipped corners. The phone size is 360x800dp; the
 * second preview uses 800x1280dp.
 */
@Preview(showBackground = true,
    backgroundColor = 0x00000000,
    widthDp = 360, heightDp = 800)
@Composable
private fun PreviewCommercialPromptDialogView() {
    LoginTheme {
        CommercialPromptDialogView(
            conditionText = "Vælg kun at modtage relevante informationer om andre virksomheders produkter fra TV 2s produkter og partnerskaber",
            conditionUrl = "https://conditions.example/terms",
            onAcceptClicked = {},
            onPostponeClicked = {},
            onUrlClicked = {}
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0x00000000,
    widthDp = 800, heightDp = 1280)
@Composable
private fun PreviewCommercialPromptDialogViewTablet() {
    LoginTheme {
        CommercialPromptDialogView(
            conditionText = "Vælg kun at modtage relevante informationer om andre virksomheders produkter fra TV 2s produkter og partnerskaber",
            conditionUrl = "https://conditions.example/terms",
            onAcceptClicked = {},
            onPostponeClicked = {},
            onUrlClicked = {}
        )
    }
}
