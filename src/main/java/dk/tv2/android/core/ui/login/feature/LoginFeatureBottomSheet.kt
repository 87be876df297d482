/*
 * Shows a login prompt as a modal bottom sheet: a bold two-part title, a horizontal carousel of
 * feature cards, a log-in button and a "maybe later" link. LoginFeatureBottomSheet reads the view
 * model's state flow and passes state.type down through LoginFeatureContent,
 * LoginFeatureModalBottomSheet and LoginFeatureBottomSheetContent to the title, pager and buttons.
 * User actions go back up as callbacks to the view model. One-shot events from the same state are
 * dispatched by LoginFeatureEventHandler, which then tells the model the event was handled.
 * Nothing is drawn while the type is null.
 */
package dk.tv2.android.core.ui.login.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.pxToDp
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialList
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.login.feature.LoginFeatureState.BookmarkArticle
import dk.tv2.android.core.ui.login.feature.LoginFeatureState.Event
import dk.tv2.android.core.ui.login.feature.LoginFeatureState.PlayPodcastEpisode
import dk.tv2.android.core.ui.login.feature.LoginFeatureState.SetUiMode
import kotlinx.coroutines.launch

/**
 * Lets a View-based layout host the sheet by setting the ComposeView's content to it; the view
 * model is resolved inside, so callers pass nothing.
 */
fun ComposeView.setupLoginFeatureBottomSheet() {
    setContent { LoginFeatureBottomSheet() }
}

/**
 * The default view model is requested with the hosting activity as its ViewModelStoreOwner, so the
 * sheet gets the activity-scoped instance rather than one tied to a nested owner. findActivity is
 * resolved again below so onAccept can hand the activity to the model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginFeatureBottomSheet(model: LoginFeatureViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)) {
    val activity = LocalContext.current.findActivity()
    val state by model.state.collectAsState()
    // Passing true skips the partially expanded state, so the sheet is either hidden or fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(true)

    LoginFeatureContent(
        state = sheetState,
        type = state.type,
        onAccept = { model.onAccept(activity) },
        onClose = model::onClose,
        onDecline = model::onDecline
    )

    // Runs next to the content on every composition; it only acts when state.event changes to a
    // non-null value.
    LoginFeatureEventHandler(
        event = state.event,
        onPlayPodcastEpisode = {},
        onSetUiMode = model::onSetUiMode,
        onBookmarkArticle = model::onBookmarkArticle,
        onEventHandled = model::onEventHandled
    )
}

@Composable
private fun LoginFeatureEventHandler(
    event: Event?,
    onPlayPodcastEpisode: (PodcastEpisode) -> Unit,
    onSetUiMode: (UiMode) -> Unit,
    onBookmarkArticle: (content: EditorialList?, path: String, isBookmarked: Boolean) -> Unit,
    onEventHandled: () -> Unit,
) {
    // Keyed on the event, so the effect restarts only when the event value changes. A null event
    // ends the effect at once. onEventHandled runs after the matching callback so the model can
    // clear the event. Because of the key, an event equal to the previous one would not be
    // dispatched again.
    LaunchedEffect(event) {
        event ?: return@LaunchedEffect
        when (event) {
            is PlayPodcastEpisode -> onPlayPodcastEpisode(event.value)
            is SetUiMode -> onSetUiMode(event.value)
            is BookmarkArticle -> onBookmarkArticle(event.content, event.id, event.isBookmarked)
        }
        onEventHandled()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginFeatureContent(
    state: SheetState,
    type: LoginFeatureBottomSheetType?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onDecline: () -> Unit,
    onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit = {}
) {
    // A null type removes the whole sheet from composition; the sheet state passed in is kept by
    // the caller, so it survives this.
    if (type == null) return
    LoginFeatureModalBottomSheet(
        type = type,
        state = state,
        onAccept = onAccept,
        onClose = onClose,
        onDecline = onDecline,
        onSwipe = onSwipe
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginFeatureModalBottomSheet(
    type: LoginFeatureBottomSheetType,
    state: SheetState,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onDecline: () -> Unit,
    onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit
) {
    val background = MaterialTheme.TV2ColorScheme.background
    // Every dismissal the sheet itself allows (swiping down, tapping the scrim, back) is routed to
    // onClose. There is no drag handle, and the safeDrawing insets keep content clear of system
    // bars and cutouts.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = state,
        containerColor = background,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing }
    ) {
        LoginFeatureBottomSheetContent(
            type = type,
            onAccept = onAccept,
            onClose = onClose,
            onPostponeLoginClick = onDecline,
            onSwipe = onSwipe
        )
    }
}

@Composable
private fun LoginFeatureBottomSheetContent(
    type: LoginFeatureBottomSheetType,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onPostponeLoginClick: () -> Unit,
    onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit
) {
    // The page count comes from the lambda, so the pager uses the size of the current type's item
    // list.
    val state = rememberPagerState { type.items.size }
    Box {
        // The close icon sits in the Box above the scrolling column. The maximum zIndex keeps it
        // drawn on top of the title row, and the top-end alignment pins it there while the column
        // scrolls.
        LoginFeatureBottomSheetCloseButton(
            onClose = onClose,
            modifier = Modifier
                .zIndex(Float.MAX_VALUE)
                .align(Alignment.TopEnd).padding(
                    top = 10.dp,
                    end = 12.dp
                )
        )
        // Vertical scrolling keeps the buttons reachable when the title, carousel and buttons are
        // taller than the screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                LoginFeatureBottomSheetTitle(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 24.dp,
                            top = 12.dp
                        )
                        .align(Alignment.CenterVertically),
                )
            }
            LoginFeatureBottomSheetPager(type, state, onSwipe)
            LoginFeatureBottomSheetLogInButton(
                onClick = onAccept,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The decline is reported before the close, so the model sees the postponement first
            // and the dismissal second.
            LoginFeatureBottomSheetMaybeLaterButton(
                onClick = {
                    onPostponeLoginClick()
                    onClose()
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

@Composable
private fun LoginFeatureBottomSheetTitle(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The first string gets the highlighted span and the second the secondary span. The space
        // is appended inside the first span so the two parts stay separated.
        val titleText = buildAnnotatedString {
            withStyle(style = getTextStyle(true)) {
                append(stringResource(R.string.login_feature_bottom_sheet_title_1))
                append(" ")
            }
            withStyle(style = getTextStyle(false)) {
                append(stringResource(R.string.login_feature_bottom_sheet_title_2))
            }
        }
        Text(text = titleText)
    }
}

@Composable
private fun getTextStyle(isHighlighted: Boolean): SpanStyle {
    return SpanStyle(
        color = if (isHighlighted) MaterialTheme.TV2ColorScheme.baseTextPrimary else MaterialTheme.TV2ColorScheme.baseTextSecondary,
        fontSize = FontSizes.large,
        fontFamily = tv2Bold
    )
}

@Composable
private fun LoginFeatureBottomSheetCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // noRippleClickable makes the icon react to taps without a ripple; the caller's modifier
    // supplies placement and padding first.
    Icon(
        painter = painterResource(R.drawable.ic_continue_reading_tutorial_close),
        contentDescription = "Close",
        modifier = modifier.noRippleClickable { onClose() }
    )
}

@Composable
private fun LoginFeatureBottomSheetPager(
    type: LoginFeatureBottomSheetType,
    state: PagerState,
    onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit
) {
    // Remembers the page that was current before the latest change, so onSwipe can report the card
    // being left. It starts at the first page.
    var previousItemIndex by remember { mutableIntStateOf(0) }
    // Card width is three quarters of the screen width, capped at 640dp. A 400dp screen gives
    // 300dp cards; a 900dp screen is capped to 640dp and gives 480dp cards.
    val width = LocalConfiguration.current.screenWidthDp.dp.coerceAtMost(640.dp)
    Column(horizontalAlignment = Alignment.Start) {
        // The end content padding and the fixed page size leave part of the next card visible.
        // atMost(0) lets a fling settle only on a neighbouring page, so each swipe moves one card.
        // Cards other than the current page are drawn at 25% opacity.
        HorizontalPager(
            state = state,
            modifier = Modifier.padding(start = 24.dp, top = 16.dp),
            contentPadding = PaddingValues(end = 24.dp),
            pageSize = PageSize.Fixed(width * 0.75f),
            pageSpacing = 12.dp,
            flingBehavior = PagerDefaults.flingBehavior(
                state = state,
                pagerSnapDistance = PagerSnapDistance.atMost(0)
            )
        ) { page ->
            Column(
                modifier = Modifier.alpha(if (state.currentPage == page) 1f else 0.25f),
                horizontalAlignment = Alignment.Start
            ) {
                // The image height comes from pxToDp(430), and FillWidth scales the drawable to
                // the card width.
                Image(
                    painter = painterResource(id = type.items[page].imageResId),
                    contentDescription = "Carousel image",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(pxToDp(430).dp),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(id = type.items[page].titleResId),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        fontSize = FontSizes.small,
                        fontFamily = tv2Bold,
                        lineHeight = 17.6.sp
                    )
                )
                // Descriptions are cut to two lines with an ellipsis so cards of different text
                // length keep a similar height.
                Text(
                    text = stringResource(id = type.items[page].descriptionResId),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        fontSize = FontSizes.xSmall,
                        fontFamily = tv2Regular,
                        lineHeight = 19.6.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
    // snapshotFlow emits the current page when collection starts and again on each change. Each
    // emission reports the item at previousItemIndex and then stores the new page. Trace: the
    // start emits 0 and reports item 0; a swipe to 1 reports item 0; a later swipe to 2 reports
    // item 1. The items list is the one captured when the effect started, since the effect is
    // keyed only on the pager state.
    LaunchedEffect(state) {
        launch {
            snapshotFlow { state.currentPage }.collect {
                onSwipe(type.items[previousItemIndex])
                previousItemIndex = it
            }
        }
    }
}

@Composable
private fun LoginFeatureBottomSheetLogInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The top padding comes before the caller's modifier and the Button's own modifiers, so the
    // 32dp gap is outside the button's shape and touch area. The zero contentPadding leaves all
    // inner spacing to the Text's 12dp and 24dp padding.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(top = 32.dp).then(modifier),
        elevation = null,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.neutral_midnight)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = stringResource(R.string.login_feature_bottom_sheet_button_yes),
            fontSize = FontSizes.small,
            fontFamily = tv2Bold,
            lineHeight = 17.6.sp,
            color = Color(0xFFFDE919),
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 24.dp)
        )
    }
}

@Composable
private fun LoginFeatureBottomSheetMaybeLaterButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied before clickable, so the 24dp gap above the text is not part of the tap
    // target; only the text area responds.
    Text(
        text = stringResource(R.string.login_feature_bottom_sheet_button_no),
        modifier = Modifier
            .padding(top = 24.dp)
            .clickable(onClick=onClick)
            .then(modifier),
        color = colorResource(R.color.neutral_midnight),
        fontSize = FontSizes.small,
        fontFamily = tv2Medium
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun LoginFeatureBottomSheetPreview() {
    // The preview draws LoginFeatureBottomSheetContent directly with the PODCAST type and no-op
    // callbacks, so it shows the sheet's content without the modal container.
    val modalSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val type = LoginFeatureBottomSheetType.PODCAST

    LoginFeatureBottomSheetContent(
        type = type,
        onAccept = {},
        onClose = {},
        onPostponeLoginClick = {},
        onSwipe = {}
    )
    LaunchedEffect(Unit) {
        scope.launch {
            modalSheetState.show()
        }
    }

}
