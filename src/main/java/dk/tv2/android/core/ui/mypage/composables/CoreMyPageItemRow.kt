/*
 * Renders the rows of a "my page" list in Jetpack Compose. MyPageSectionItemRow builds a 56dp row
 * from a CoreMyPageItem: a left icon tinted by the app identifier, a title with an optional
 * subtitle, a flexible spacer, and an optional right icon, and it reports taps through the onClick
 * callback. MyPageNotificationItemRow builds a 72dp row with fixed strings that opens the app's
 * notification settings screen through the composition's context. Both rows share the private icon
 * and text helpers below and are drawn on the primary elevation background with a no-ripple click
 * handler.
 */
package dk.tv2.android.core.ui.mypage.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.activity.openAppNotificationSettingsScreen
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.CoreMyPageItem

/**
 * A tap anywhere in the row passes the same item back to onClick, and the caller decides what
 * happens. The caller's modifier applies to the outer Box, while the Row always fills the width at
 * a fixed height.
 */
@Composable
fun MyPageSectionItemRow(
    item: CoreMyPageItem,
    appIdentifier: AppIdentifier,
    onClick: (CoreMyPageItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = MaterialTheme.TV2ColorScheme.elevationsPrimary)
                .noRippleClickable {
                    onClick.invoke(item)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyPageItemLeftIcon(
                leftIconResId = item.leftIconResId,
                appIdentifier = appIdentifier,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MyPageItemTitle(textResId = item.titleResId)
                MyPageItemSubtitle(
                    textResId = item.subtitleResId,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
            // The weighted spacer takes all the width left after the icon and text columns, which
            // pushes the right icon to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            MyPageItemRightIcon(
                iconResId = item.rightIconResId,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}

/**
 * The caller's modifier is applied to the outer Box and again to the Row through then, so both
 * layers receive it.
 */
@Composable
fun MyPageNotificationItemRow(
    modifier: Modifier = Modifier
) {
    // The context is read during composition so the click lambda can use it later to open the
    // system notification settings.
    val context = LocalContext.current
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .then(modifier)
                .height(72.dp)
                .background(color = MaterialTheme.TV2ColorScheme.elevationsPrimary)
                .padding(horizontal = 16.dp)
                .noRippleClickable {
                    context.openAppNotificationSettingsScreen()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighting the text column gives it the remaining width, so long text stays inside it
            // instead of pushing the trailing icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MyPageItemTitle(textResId = R.string.my_page_notification_title)
                MyPageItemSubtitle(
                    textResId = R.string.my_page_notification_system_settings_subtitle,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
            MyPageItemRightIcon(
                iconResId = R.drawable.open,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Draws nothing when iconResId is null; in a section row the spacer then still takes the free
 * width, and the 16dp end padding is not applied.
 */
@Composable
private fun MyPageItemRightIcon(
    iconResId: Int?,
    modifier: Modifier = Modifier
) {
    iconResId?.let {
        Icon(
            modifier = modifier
                .size(20.dp),
            painter = painterResource(id = it),
            contentDescription = null,
            tint = MaterialTheme.TV2ColorScheme.neutral600
        )
    }
}

@Composable
private fun MyPageItemLeftIcon(
    leftIconResId: Int,
    appIdentifier: AppIdentifier,
    modifier: Modifier = Modifier
) {
    // Only NEWS, SPORT and WEATHER map to a tint. Any other AppIdentifier throws during
    // composition, so each new app value needs a branch here.
    val tint = when (appIdentifier) {
        AppIdentifier.NEWS -> MaterialTheme.TV2ColorScheme.charcoal
        AppIdentifier.SPORT -> MaterialTheme.TV2ColorScheme.brandsSportPrimary
        AppIdentifier.WEATHER -> MaterialTheme.TV2ColorScheme.brandWeatherPrimary
        else -> throw Exception("Unknown app.")
    }
    Icon(
        modifier = modifier
            .size(20.dp),
        painter = painterResource(id = leftIconResId),
        contentDescription = null,
        tint = tint
    )
}

@Composable
private fun MyPageItemTitle(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier
) {
    // The title is limited to a single line, while the subtitle below allows up to three lines in
    // a smaller secondary-colored style.
    TV2Text(
        text = stringResource(id = textResId),
        style = TV2TextStyle.Marker(FontSize.Small),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        maxLines = 1
    )
}

@Composable
private fun MyPageItemSubtitle(
    @StringRes textResId: Int?,
    modifier: Modifier = Modifier
) {
    // A null subtitle resource falls back to an empty string, so an empty text with its 2dp top
    // padding is still laid out under the title.
    TV2Text(
        text = textResId?.let { stringResource(id = it) } ?: "",
        style = TV2TextStyle.Marker(FontSize.SmallX),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
        maxLines = 3
    )
}
