/*
 * Shows a horizontally paged strip of upcoming-match cards for one urn, with a loading spinner and
 * a notification-permission dialog. A view model scoped to the urn exposes three flows: events,
 * isLoading and showPermissionDialog. The screen collects them as Compose state, so every emission
 * recomposes the strip. Actions inside the cards travel back up as callbacks. Reminder toggles and
 * dialog visibility go to the view model, and taps that open links go to the caller's
 * onBannerClick as ResolverAction values. The bell icon asks for the notification permission on
 * Android 13 and later before it forwards a toggle.
 */
package dk.tv2.android.core.sport.ui.upcoming

import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.compose.runtime.collectAsState
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.activity.openAppSettingsScreen
import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.dialog.PermissionDialog
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Light
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.sport.R
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.CountryDTO
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.PromoParticipant
import dk.tv2.android.core.sport.domain.entity.upcomingmatches.UpcomingMatch
import dk.tv2.android.core.sport.ui.shared.NationalFlagView

/**
 * Sample country used by the sample participant below, which in turn feeds the preview functions
 * at the end of the file.
 */
val country = CountryDTO("TUR", "Tyrkiet", "https://flags.example/square/tr.png",
    "https://flags.example/square/tr.png", "TYR")
/**
 * Sample participant shared by the sample match and TeamViewPreview.
 */
val participant = PromoParticipant("urn:tv2:free:sport:football:participant:team:6595",
    "Tyrkiet  med en masse bogstaver", country, "https://flags.example/square/tr.png", "3")
/**
 * The sample match lists the same participant twice, so both the home and away rows of the preview
 * card render it.
 */
val match = UpcomingMatch(SportViewItemType.BANNERGROUP, true, "urn:tv2:free:sport:football:event:50:18307:881521:4043868",
        listOf(participant, participant), "sportapp://event?tournamentid=18307&stageid=881521&eventid=4043868&sportid=soccer",
        "EM Gruppe F", "2024-06-18T16:00:00Z", "inprogress", null, null, "Kl. 18.00",
        true, "I dag", "Bright/sand", "Editorial/Layout/Label/text", null, true)

/**
 * Entry point for one upcoming-matches banner. hiltViewModelScoped is keyed by urn, so banners
 * with different urns get separate view model instances, and factory.create(urn) hands the urn to
 * that instance. The spinner and the pager Row are emitted side by side with no wrapping
 * container, so the caller's parent layout decides how they stack.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UpcomingMatchesView(
    urn: String,
    onBannerClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UpcomingMatchesViewModel = hiltViewModelScoped<UpcomingMatchesViewModel, UpcomingMatchesViewModelFactory>(
        key = urn,
        creationCallback = { factory -> factory.create(urn) }
    ),
) {
    // collectAsState subscribes for as long as this composable is in the composition; each new
    // list triggers recomposition of the pager below.
    val events by viewModel.events.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val showPermissionDialog by viewModel.showPermissionDialog.collectAsState()

    // The dialog stays in the composition while the flag is true. Both of its buttons pass false
    // to changeDialogVisibility, and that is the only path shown here for closing it.
    if (showPermissionDialog) {
        ShowPermissionDialog { viewModel.changeDialogVisibility(it) }
    }

    // The spinner depends only on isLoading, not on events, so it can appear together with an
    // already-filled strip.
    BannerLoadingView(isLoading)

    // An empty list renders no row at all, so at most the spinner is visible.
    if (events.isNotEmpty()) {
        Row(modifier = Modifier
            .defaultMinSize(minHeight = 120.dp)
            .fillMaxWidth()
            .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top ) {
            // pageCount is a lambda that reads events.size each time it is called, so the pager
            // follows changes in the list size without recreating its state.
            val pagerState = rememberPagerState(pageCount = { events.size })
            // screenWidthDp is in dp. getItemWidth turns it and the event count into the card
            // width, which is used below as a fixed page size in dp.
            val screenWidth = LocalConfiguration.current.screenWidthDp
            val itemWidth = viewModel.getItemWidth(screenWidth, events.size)
            // A fixed page size that is narrower than the screen lets several cards, 8 dp apart,
            // be visible at once, instead of one full-width page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                pageSize = PageSize.Fixed(itemWidth.dp),
                pageSpacing = 8.dp,
            ) { index ->
                EventItemView(
                    match = events[index],
                    onNotificationClicked = {pushTag, isReminderEnabled ->
                        viewModel.setEventNotification(pushTag, isReminderEnabled)
                    },
                    onBannerClick = onBannerClick,
                    changeDialogVisibility = { viewModel.changeDialogVisibility(it) }
                )
            }
        }
    }
}

/**
 * One card: an info line on top, a clickable block with both teams and the bell, and an optional
 * channel row below when the match has a play link.
 */
@Composable
private fun EventItemView(
    match: UpcomingMatch,
    onNotificationClicked: (pushTag: String?, isReminderPushEnabled: Boolean) -> Unit,
    onBannerClick: (ResolverAction) -> Unit,
    changeDialogVisibility: (Boolean) -> Unit,
    modifier: Modifier = Modifier
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement =  Arrangement.Top,
        modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.background)
            .wrapContentHeight()
            .then(modifier)
    ){
        InfoLineItemView(match)

        // The whole teams block opens the banner link. A null appstore value is sent as an empty
        // string, because OpenBannerLink receives a non-null value here.
        Row(modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.neutral100)
            .clickable {
                onBannerClick(
                    ResolverAction.OpenBannerLink(match.deeplink, match.appstore ?: "")
                )
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ConstraintLayout(modifier = Modifier
                .wrapContentHeight()
                .padding(start = 8.dp, end = 24.dp)
                .padding(vertical = 8.dp)
            ) {
                // Home team spans from the start up to the bell. Away team sits below it and
                // shares its horizontal bounds. The bell is pinned to the end, level with the home
                // row.
                val (homeTeamRef, awayTeamRef, notificationRef) = createRefs()
                // first() and last() throw NoSuchElementException on an empty participants list.
                // With a single participant, both rows show the same team.
                match.participants.first().let {
                    TeamView(it, Modifier
                        .constrainAs(homeTeamRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(notificationRef.start)
                            // fillToConstraints makes the width exactly the gap between the parent
                            // start and the bell, so a long team name ellipsizes instead of
                            // running under the icon.
                            width = Dimension.fillToConstraints
                        })
                }
                match.participants.last().let {
                    TeamView(it, Modifier
                        .constrainAs(awayTeamRef) {
                            // Linking to the home team's start and end gives the away row the same
                            // width, so both names truncate at the same point.
                            top.linkTo(homeTeamRef.bottom)
                            start.linkTo(homeTeamRef.start)
                            end.linkTo(homeTeamRef.end)
                            width = Dimension.fillToConstraints
                        })
                }
                NotificationView(
                    upcomingMatch = match,
                    onNotificationClicked = onNotificationClicked,
                    showPermissionDialog = changeDialogVisibility,
                    modifier = Modifier
                        .constrainAs(notificationRef) {
                            // Only top and end are constrained, so the bell keeps its own size and
                            // lines up with the first team row.
                            top.linkTo(homeTeamRef.top)
                            end.linkTo(parent.end)
                        }
                        .height(24.dp)
                )
            }
        }
        // The channel row exists only when playLink is non-null. A missing logoURL becomes an
        // empty string for ChannelLogoView.
        match.playLink?.let { link ->
            TvChannelView(
                channelLogo = match.logoURL ?: "",
                link = link,
                onBannerClick = onBannerClick,
                modifier = Modifier
                    .align(Alignment.Start)
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * Bell icon for one match. The lambda passed to rememberPermissionState runs with the result of
 * the system prompt, and a denial opens the custom permission dialog through
 * showPermissionDialog(true).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun NotificationView(
    upcomingMatch: UpcomingMatch,
    onNotificationClicked: (pushTag: String?, isReminderPushEnabled: Boolean) -> Unit,
    showPermissionDialog: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val notificationPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { granted ->
        if (!granted) showPermissionDialog(true)
    }
    rememberMultiplePermissionsState(listOf(Manifest.permission.POST_NOTIFICATIONS,))

    // The active or inactive bell is chosen from the match's current reminder flag, so the icon
    // changes only when the match data changes.
    Icon(
        painter = painterResource(
            if (upcomingMatch.isReminderEnabled) {dk.tv2.android.core.common.R.drawable.ic_bell_active} else {dk.tv2.android.core.common.R.drawable.ic_bell_inactive}
        ),
        contentDescription = stringResource(id = R.string.notifications_permission_title),
        modifier = Modifier
            .height(22.dp)
            .padding(end = 8.dp)
            .then(modifier)
            .clickable {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
                // versions there is nothing to request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (notificationPermissionState.status.isGranted) {
                        // With the permission already granted, the tap goes straight to the toggle
                        // callback and no prompt is shown.
                        onNotificationClicked(upcomingMatch.pushTag, upcomingMatch.isReminderEnabled)
                    } else {
                        // shouldShowRationale is true only after the user has denied once without
                        // choosing never-ask-again, so the custom dialog explains first; otherwise
                        // the system prompt is launched, and a denied result from it opens the
                        // custom dialog, which offers the app settings screen.
                        if (notificationPermissionState.status.shouldShowRationale) {
                            showPermissionDialog(true)
                        } else {
                            // Opens the system prompt. The tap itself does not toggle the
                            // reminder; if the user grants, they must tap the bell again.
                            notificationPermissionState.launchPermissionRequest()
                        }
                    }
                } else {
                    // Below API 33, notifications need no runtime grant, so the toggle is
                    // forwarded directly.
                    onNotificationClicked(upcomingMatch.pushTag, upcomingMatch.isReminderEnabled)
                }
            }
    )
}

/**
 * Clickable bar with the channel logo on the left and a watch-live group on the right. A tap sends
 * OpenPlayLink with the given link to onBannerClick.
 */
@Composable
private fun TvChannelView(
    channelLogo: String = "",
    link: String = "",
    onBannerClick: (ResolverAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement =  Arrangement.Top,
        modifier = Modifier
            .padding(top = 4.dp)
            .height(36.dp)
            .background(MaterialTheme.TV2ColorScheme.neutral100)
            .clickable {
                onBannerClick(ResolverAction.OpenPlayLink(link))
            }
            .then(modifier)

    ) {

        Row(modifier = Modifier
            .background(MaterialTheme.TV2ColorScheme.neutral100)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 16.dp)
            .then(modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween in the enclosing Row pushes the logo to the start and the
            // arrow-and-text group to the end.
            ChannelLogoView(channelLogo)

            Row(verticalAlignment = Alignment.CenterVertically) {

                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = stringResource(
                        id = R.string.watch_live_on_play,
                    ),
                    modifier = modifier.padding(vertical = 6.dp)
                )

                Text(
                    text = stringResource(id = R.string.watch_live),
                    modifier = Modifier.padding(start = 12.dp),
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Regular
                )
            }
        }
    }
}

/**
 * One team line: an optional score, then the logo, then the name. Each part carries its own start
 * padding, so the logo moves right when a score is shown.
 */
@Composable
fun TeamView(
    participant: PromoParticipant,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty score string hides the score entirely, so upcoming matches show only logo and
        // name.
        if (participant.score.isNotEmpty()){
            ResultView(
                participant.score,
                Modifier.padding(start = 8.dp)
            )
        }
        TeamLogoView(participant.logo, Modifier.padding(start = 8.dp))

        TeamNameView(
            participant.name,
            Modifier.padding(start = 4.dp, end = 8.dp)
        )
    }
}

@Composable
fun ResultView(score: String, modifier: Modifier = Modifier) {
    Text(
        text = score,
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
        fontFamily = tv2Bold,
        fontSize = FontSizes.xSmall,
    )
}

/**
 * A single line with softWrap off and ellipsis overflow. Combined with the constrained width from
 * EventItemView, long names are cut to one line.
 */
@Composable
fun TeamNameView(name: String, modifier: Modifier = Modifier) {
    Text(
        text = name,
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
        fontFamily = tv2Bold,
        fontSize = FontSizes.xSmall,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

/**
 * Top line of a card: an optional colored label chip, a flag, and the detail text.
 * createEndBarrier sits at the rightmost end of the label and the flag, so the details always
 * start after whichever of the two reaches furthest.
 */
@Composable
fun InfoLineItemView(upcomingMatch: UpcomingMatch, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = Modifier.wrapContentHeight()) {
        val (labelRef, detailsRef, flagRef) = createRefs()
        val barrier = createEndBarrier(labelRef, flagRef)

        // A null label is rendered as empty text. The visibility rule below decides whether the
        // chip takes any space.
        val label = upcomingMatch.label ?: ""
        // getComposeColor returns null when it cannot produce a color, so the chip falls back to
        // black text on white.
        val textColor = getComposeColor(upcomingMatch.labelTextColor) ?: Color.Black
        val labelColor = getComposeColor(upcomingMatch.labelColor) ?: Color.White
        Text(text = label,
            modifier = Modifier
                .background(labelColor)
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .constrainAs(labelRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Gone takes the chip out of the layout, so the flag below links to the parent
                    // start instead of the chip's end.
                    visibility = if (upcomingMatch.label.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
                }
                .then(modifier),
            color = textColor,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Regular
            )

        // The flag is centered vertically on the detail text and placed right after the label, or
        // at the start when there is no label.
        NationalFlagView(
            modifier = Modifier
                .constrainAs(flagRef) {
                    top.linkTo(detailsRef.top)
                    bottom.linkTo(detailsRef.bottom)
                    start.linkTo(if (upcomingMatch.label.isNullOrEmpty()) parent.start else labelRef.end)
                }
        )

        // Starting at the barrier keeps the details clear of both the label and the flag,
        // whichever ends later.
        DetailsTextView(
            upcomingMatch.detail,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .constrainAs(detailsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(barrier)
                }
        )
    }
}

@Composable
fun DetailsTextView(detail: String, modifier: Modifier = Modifier) {
    Text(text = detail,
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
        fontFamily = tv2Light,
        fontSize = FontSizes.xxSmall,
    )
}

/**
 * Loads the team logo URL with Coil. The placeholder drawable is shown until the image arrives.
 */
@Composable
private fun TeamLogoView(item: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(item)
            .placeholder(R.drawable.channel_tv2)
            .build(),
        contentDescription = "Hold logo",
        modifier
            .height(20.dp)
            .padding(vertical = 2.dp),
        alignment = Alignment.Center
    )
}

/**
 * FillHeight scales the channel logo to the 28 dp height while keeping its aspect ratio, so wide
 * logos grow horizontally.
 */
@Composable
private fun ChannelLogoView(item: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(item)
            .placeholder(R.drawable.ic_login_tv2_play)
            .build(),
        contentDescription = stringResource(
            id = R.string.description_channel_logo,
        ),
        modifier = modifier
            .height(28.dp)
            .padding(vertical = 4.dp)
            .then(modifier),
        alignment = Alignment.Center,
        contentScale = ContentScale.FillHeight
    )

}

/**
 * The spinner exists only while isShown is true; otherwise this emits nothing and takes no space.
 */
@Composable
private fun BannerLoadingView(isShown: Boolean) {
    if (isShown) {
        CustomSpinner(24)
    }
}

/**
 * Custom permission dialog. Confirm shows the rationale string as a short toast and closes the
 * dialog. Dismiss closes it and opens the app's system settings screen, where the notification
 * permission can be changed. Both paths call showPermissionDialog(false) first.
 */
@Composable
private fun ShowPermissionDialog(
    showPermissionDialog: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val onConfirmation = {
        Toast.makeText(
            context,
            context.getString(R.string.broadcast_schedule_notification_permission_rationale),
            Toast.LENGTH_SHORT
        ).show()
        showPermissionDialog(false)
    }
    val onDismissRequest: () -> Unit = {
        showPermissionDialog(false)
        context.openAppSettingsScreen()
    }
    PermissionDialog(
        onDismissButtonClicked = onDismissRequest,
        onConfirmButtonClicked = onConfirmation,
        title = stringResource(id = R.string.reminder_notification_permission_rationale_title),
        text = stringResource(id = R.string.broadcast_schedule_notification_permission_rationale),
    )
}


/**
 * Preview of the channel bar with a sample logo URL and a no-op click handler.
 */
@UiModePreviews
@Composable
private fun TvChannelPreview() {
    TvChannelView(channelLogo = "https://flags.example/square/tr.png", link = "2", onBannerClick = {})
}

/**
 * Previews a whole card at a fixed 180 dp width, close to a pager page, with all callbacks as
 * no-ops.
 */
@UiModePreviews
@Composable
private fun EventItemViewPreview() {
    EventItemView(match = match,
        onBannerClick = { _ -> } ,
        onNotificationClicked = { _, _ ->},
        modifier = Modifier.width(180.dp),
        changeDialogVisibility = {})
}

/**
 * Previews one team line using the shared sample participant.
 */
@UiModePreviews
@Composable
private fun TeamViewPreview() {
    TeamView(participant)
}
