/*
 * Renders an event widget card for a ViewItemEventWidget with Jetpack Compose. EventWidgetView
 * draws a full-width background, using the widget's colour or the theme background with a cropped
 * image on top. It then picks the DEFAULT or COMPACT layout from widget.style. Both layouts treat
 * a screen width of 600 dp or more as wide, and both are built from the same private logo, title,
 * description and button pieces, with the button forwarding onClick. Two theme previews show the
 * same sample data in each style, so only the layout differs between them.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.svg.SvgDecoder
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews as ThemePreviews
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EventWidgetStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget

@Composable
fun EventWidgetView(
    widget: ViewItemEventWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before background, so the widget's padding stays outside the coloured area.
    // IntrinsicSize.Min makes the Box as tall as its content needs, not as tall as the background
    // image. If getComposeColor yields null, the theme background colour is used instead.
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .padding(widget.paddingValues)
        .background(
            color = getComposeColor(widget.backgroundColor) ?: MaterialTheme.getTV2ColorScheme().background,
        )
    // The SVG decoder lets the background be an SVG file. The transparent placeholder and error
    // images mean that while the image loads, or if it fails, the background colour shows through
    // unchanged.
    val backgroundImagePainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .decoderFactory(SvgDecoder.Factory())
            .data(widget.backgroundImageURL)
            .error(FallbackImage.TRANSPARENT)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentScale = ContentScale.Crop,
    )
    // The image is painted over the colour. With sizeToIntrinsics false, the image's own
    // dimensions never change the Box size. The caller's modifier is chained last, so it applies
    // inside the padded and painted area.
    Box(
        modifier = backgroundModifier
            .paint(
                painter = backgroundImagePainter,
                sizeToIntrinsics = false,
                contentScale = ContentScale.Crop,
            )
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Each style value maps to exactly one layout composable, and both receive the same widget
        // and click callback.
        when (widget.style) {
            EventWidgetStyle.DEFAULT -> {
                DefaultEventWidget(widget = widget, onClick = onClick)
            }
            EventWidgetStyle.COMPACT -> {
                CompactEventWidget(widget = widget, onClick = onClick)
            }
        }
    }
}

@Composable
private fun DefaultEventWidget(
    widget: ViewItemEventWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The width comes from the device configuration, not from the space this widget is given, and
    // 600 counts as wide. For example, a 600 dp screen counts as wide even if the card is
    // narrower, while a 599 dp screen does not.
    val windowSize = LocalConfiguration.current.screenWidthDp
    val wideScreen = windowSize >= 600
    Column(
        modifier = Modifier
            .padding(12.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EventWidgetLogoImage(widget.logoURL)
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            // On wide screens the title and description line up at the start of this column, which
            // is only as wide as its widest child. On narrow screens they are centred. The
            // description text is centred in both cases.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = if (wideScreen) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                EventWidgetTitle(widget.headline, false)
                EventWidgetDescription(widget.description, Modifier.padding(vertical = 6.dp), TextAlign.Center)
            }
        }
        // The button sits outside the inner column, so the outer column centres it below the text
        // block.
        EventWidgetButton(widget.buttonTitle, onClick)
    }
}

@Composable
private fun CompactEventWidget(
    widget: ViewItemEventWidget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The widget's left padding, resolved left-to-right, doubles as the gap between children. For
    // example, padding that starts at 16 dp spaces the logo, title and other items 16 dp apart.
    val horizontalPadding = widget.paddingValues.calculateLeftPadding(LayoutDirection.Ltr)
    val windowSize = LocalConfiguration.current.screenWidthDp
    val wideScreen = windowSize >= 600
    Box(
        modifier = Modifier
            .padding(12.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // In the wide layout, everything sits in one row: the logo, then a 64 dp tall row that
        // vertically centres the title, description and button.
        if (wideScreen) {
            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
                verticalAlignment = Alignment.Top,
            ) {
                EventWidgetLogoImage(widget.logoURL)
                Row(
                    modifier = Modifier.height(64.dp),
                    horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EventWidgetTitle(widget.headline, true)
                    // The two equal-weight spacers split the leftover width between them. This
                    // centres the description between the title and the button, and pushes the
                    // button to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    EventWidgetDescription(widget.description, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.weight(1f))
                    EventWidgetButton(widget.buttonTitle, onClick)
                }
            }
        } else {
            // In the narrow layout, the logo sits beside the stacked title and description, and
            // the button goes underneath, centred horizontally.
            Column(
                modifier = Modifier.wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
                    verticalAlignment = Alignment.Top,
                ) {
                    EventWidgetLogoImage(widget.logoURL)
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            EventWidgetTitle(widget.headline, false)
                            EventWidgetDescription(widget.description)
                        }
                    }
                }
                EventWidgetButton(widget.buttonTitle, onClick)
            }
        }
    }
}

@Composable
private fun EventWidgetLogoImage(
    url: String?,
    modifier: Modifier = Modifier
) {
    // Inside previews, a bundled flag drawable is shown as a fixed 64 dp square instead of loading
    // the URL.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = R.drawable.flag_dk),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .then(modifier),
            contentScale = ContentScale.Fit
        )
    } else {
        // Only the height is fixed at 64 dp. With ContentScale.Fit, the width follows the loaded
        // logo's aspect ratio.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .height(64.dp)
                .then(modifier),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun EventWidgetTitle(
    text: String,
    isLargeText: Boolean,
    modifier: Modifier = Modifier
) {
    // isLargeText switches the heading between Medium and Small size. In this file, only the wide
    // compact layout passes true.
    TV2Text(
        text = text,
        style = TV2TextStyle.Heading(if (isLargeText) FontSize.Medium else FontSize.Small),
        modifier = modifier,
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary
    )
}

@Composable
private fun EventWidgetDescription(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // The description always uses the light paragraph style at Medium size. A null textAlign
    // leaves alignment to TV2Text's own default.
    TV2Text(
        text = text,
        style = TV2TextStyle.LightParagraph(
            fontSize = FontSize.Medium,
        ),
        modifier = modifier,
        color = MaterialTheme.getTV2ColorScheme().baseTextPrimary,
        textAlign = textAlign
    )
}

@Composable
private fun EventWidgetButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every event widget uses the same Primary, Medium button. Only the label and callback vary.
    TV2Button(
        text = title,
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
        modifier = modifier,
        onClick = onClick,
    )
}

@ThemePreviews
@Composable
private fun PreviewEventWidgetDefault() {
    // The sample fields are passed in constructor order by position, with only style named. The
    // second preview repeats them exactly, so any difference between the two previews comes from
    // the layout.
    val widget = ViewItemEventWidget(
        EditorialViewItemType.EventWidget,
        "1937117845",
        "Tag kandidattesten",
        "app.example://article?id=kv25_kandidattest",
        "https://images.example/static/kv25.png",
        "//",
        "Election/Contrast/1",
        "Kommunalvalg",
        "Hvem er du mest enig med?",
        style = EventWidgetStyle.DEFAULT,
    )
    TV2NewsTheme {
        EventWidgetView(
            widget = widget,
            onClick = {}
        )
    }
}

@ThemePreviews
@Composable
private fun PreviewEventWidgetCompact() {
    val widget = ViewItemEventWidget(
        EditorialViewItemType.EventWidget,
        "1937117845",
        "Tag kandidattesten",
        "app.example://article?id=kv25_kandidattest",
        "https://images.example/static/kv25.png",
        "//",
        "Election/Contrast/1",
        "Kommunalvalg",
        "Hvem er du mest enig med?",
        style = EventWidgetStyle.COMPACT,
    )
    TV2NewsTheme {
        EventWidgetView(
            widget = widget,
            onClick = {}
        )
    }
}
