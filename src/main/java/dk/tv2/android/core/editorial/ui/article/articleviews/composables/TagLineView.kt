/*
 * Draws a news teaser's tag line from nullable strings for text, icon name and color name, plus an
 * optional timestamp. TagLineView picks one of two layouts by icon name. The "tv2playlogo" name
 * stacks body-styled text above a fixed logo image. Any other name puts a round tinted icon,
 * heading-styled text and an optional time in a row. The icon and text helpers both fall back to
 * the theme's neutral600 color when the color name yields no color, and each helper draws nothing
 * when its own input is missing.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.compose.getDrawableResIdFromString
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser

@Composable
internal fun TagLineView(
    text: String?,
    icon: String?,
    color: String?,
    time: Long?,
    modifier: Modifier = Modifier
) {
    // Without text nothing is drawn, not even the icon or the time, so both layouts below always
    // receive non-null text.
    if (text == null) return

    // Only this exact, case-sensitive icon name selects the TV 2 Play layout; that layout takes no
    // timestamp, so the time is dropped on this branch.
    if (icon == "tv2playlogo") {
        TV2PlayTagLineView(
            tagLine = text,
            color = color,
            modifier = modifier
        )
    } else {
        GenericTagLineView(
            text = text,
            iconName = icon,
            colorName = color,
            timestamp = time,
            modifier = modifier
        )
    }
}

@Composable
private fun GenericTagLineView(
    text: String?,
    iconName: String?,
    colorName: String?,
    timestamp: Long?,
    modifier: Modifier = Modifier
) {
    // Padding comes before the caller's modifier, so any padding or background the caller adds
    // sits inside the 4dp top gap.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 4.dp)
            .then(modifier)
    ) {
        TagLineIconView(
            iconName = iconName,
            iconColor = colorName
        )
        TagLineTextView(
            text = text,
            color = colorName,
            isHeading = true,
            modifier = Modifier.padding(start = 6.dp)
        )
        // The time is only shown when there is no tag line text.
        TagLineTimeView(
            time = if (text == null) timestamp else null
        )
    }
}

@Composable
private fun TV2PlayTagLineView(
    tagLine: String?,
    color: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .then(modifier)
    ) {
        TagLineTextView(
            text = tagLine,
            color = color,
            isHeading = false,
            modifier = Modifier.padding(bottom = 6.dp)
        )
        TagLineIconView(iconName = "tv2playlogo")
    }
}

@Composable
private fun TagLineIconView(
    iconName: String?,
    modifier: Modifier = Modifier,
    iconColor: String? = null
) {
    val context = LocalContext.current
    // A resource id of 0 means no drawable was found for the name, and the function returns
    // without drawing. This check also runs for "tv2playlogo", so the TV 2 Play logo only appears
    // if that name resolves, even though the logo itself is loaded from R.drawable directly.
    val iconRes = context.getDrawableResIdFromString(iconName)
        .takeIf { it != 0 }
        ?: return
    val tintColor = getComposeColor(iconColor)
        ?: MaterialTheme.TV2ColorScheme.neutral600

    // The tint computed above is not used on this branch; the logo image is drawn without a tint.
    if (iconName == "tv2playlogo") {
        TV2PlayTagLineIconView()
    } else {
        // Draws a 32dp circle on the secondary button background with a centered 14dp icon. The
        // caller's modifier is applied after the clip, so its effects stay inside the circle.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(MaterialTheme.TV2ColorScheme.buttonIconSecondaryBackground)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = tintColor
            )
        }
    }
}

@Composable
private fun TV2PlayTagLineIconView(modifier: Modifier = Modifier) {
    // Fixed 40 by 20 dp size. Unlike the generic icon, this image has a content description, so
    // accessibility services can announce it.
    Image(
        painter = painterResource(R.drawable.tv2playlogo),
        contentDescription = "TV 2 Play",
        modifier = Modifier
            .size(
                width = 40.dp,
                height = 20.dp
            )
            .then(modifier)
    )
}

@Composable
private fun TagLineTextView(
    text: String?,
    color: String?,
    isHeading: Boolean,
    modifier: Modifier = Modifier
) {
    if (text == null) return
    val textColor = getComposeColor(color)
        ?: MaterialTheme.TV2ColorScheme.neutral600

    TV2Text(
        text = text,
        style = if (isHeading) {
            TV2TextStyle.Heading(fontSize = FontSize.SmallX)
        } else {
            TV2TextStyle.Body(
                fontSize = FontSize.Small
            )
        },
        modifier = Modifier.then(modifier),
        color = textColor,
        true,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TagLineTimeView(
    time: Long?,
    modifier: Modifier = Modifier
) {
    val timestamp = time?.getTeaserTimestamp()
    // A null time and a blank formatted result are treated the same way: nothing is drawn, so no
    // empty text slot is left in the row.
    if (timestamp.isNullOrBlank()) return

    TV2Text(
        text = timestamp,
        style = TV2TextStyle.Heading(fontSize = FontSize.SmallX),
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        modifier = modifier
    )
}

@UiModeNoSystemPreviews
@Composable
private fun Preview(
    @PreviewParameter(GenericNewsTeaserParameterProvider::class) teaser: GenericNewsTeaser
) {
    // Renders one tag line for each teaser from GenericNewsTeaserParameterProvider inside
    // TV2NewsTheme, which supplies the scheme colors used for the fallbacks and backgrounds.
    TV2NewsTheme {
        TagLineView(
            text = teaser.tagLine,
            icon = teaser.tagLineIcon,
            color = teaser.tagLineColor,
            time = teaser.time
        )
    }
}
