/*
 * Renders a live poll embedded in an article with Jetpack Compose. LivePollView collects
 * LivePollState from a view model scoped to the poll's embed id. It shows a spinner until loading
 * finishes and the login status is known. After that it hands the state to LivePollContentView,
 * which stacks a header image, a title and markdown notes. Below those come either result bars or
 * selectable option rows, plus a login prompt when the user is logged out. User actions go back
 * through the callbacks carried in the state; the only state the views keep is a per-row flag
 * marking the tapped option.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.ImageLoader
import coil3.asImage
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.error
import coil3.request.placeholder
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.R
import dk.tv2.android.core.common.activity.findActivityOrNull
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.articleItemPadding
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.custom.markdown.MDDocument
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.livepoll.PollOptionResults
import dk.tv2.android.core.editorial.domain.data.network.response.livepoll.PollResults
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LivePollOption
import org.commonmark.node.Document
import org.commonmark.parser.Parser
import kotlin.math.roundToInt

/**
 * hiltViewModelScoped is keyed by content.embedId, so each distinct embed gets its own
 * LivePollViewModel, built once by the factory from the given content. The viewModel parameter
 * lets a caller pass an instance instead of creating one.
 */
@Composable
fun LivePollView(
    content: EditorialLivePollContent,
    modifier: Modifier = Modifier,
    viewModel: LivePollViewModel = hiltViewModelScoped(key = content.embedId) { factory: LivePollViewModel.Companion.LivePollViewModelFactory ->
        factory.create(content)
    }
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the UI
    // keeps the last collected state while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A null isLoggedIn means login status is not yet known. The content view needs true or false
    // to enable rows and to decide on the login prompt, so the fixed 64dp spinner box stays up
    // until both conditions clear.
    if (state.isLoading || state.isLoggedIn == null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.Center
        ) {
            CustomSpinner(size = 24)
        }
    } else {
        LivePollContentView(state = state)
    }
}

@Composable
private fun LivePollContentView(state: LivePollState, modifier: Modifier = Modifier) {
    // animateContentSize animates height changes, such as option rows being replaced by result
    // bars after a vote. The caller's modifier is chained after the padding and background with
    // then, so it cannot replace them.
    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(articleItemPadding)
            .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
            .then(modifier)
    ) {
        // selectedPollOptionId is null both when pollResults is absent and when no vote is
        // recorded; the branches below treat those cases alike.
        val pollResults = state.pollResults
        val selectedPollOptionId = pollResults?.selectedPollOptionId
        LivePollHeaderView(
            imageUrl = state.content.image,
            credit = state.content.credit,
            modifier = Modifier.padding(top = 12.dp)
        )
        LivePollTitleView(
            text = state.content.title,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 18.dp)
        )
        // The closed-poll note is shown whenever the poll is no longer active.
        LivePollMarkdownTextView(
            isShown = !state.content.isActive,
            markdownText = state.content.closedPollNoteMarkdown
        )
        // The response note appears only after a vote when results are hidden from voters. When
        // results are public, the bars below are shown instead.
        LivePollMarkdownTextView(
            isShown = selectedPollOptionId != null && !state.content.isResultPublic,
            markdownText = state.content.responseNoteMarkdown
        )
        // Three outcomes: a vote with public results shows bars, and no vote shows option rows. A
        // vote with private results runs neither branch, leaving only the response note. The !!
        // cannot throw here, because a non-null selectedPollOptionId was read from a non-null
        // pollResults.
        if (selectedPollOptionId != null && state.content.isResultPublic) {
            LivePollResultsHeadingView(
                totalVoterCount = state.pollResults!!.total,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // Rows follow the iteration order of the result map, not the order of content.options.
            // For example, preview id "147671" with 41.87 is drawn as "42%" and marked selected if
            // it matches the chosen id.
            state.pollResults!!.result.toList().forEach { (pollResultId, optionResult) ->
                val isSelectedResult = pollResultId == selectedPollOptionId
                // A result id with no matching option gives a null title, which LivePollResultView
                // shows as empty text. The lookup is a linear scan per result row.
                val optionTitle = state.content.options.firstOrNull { it.id == pollResultId }?.title
                LivePollResultView(
                    isSelected = isSelectedResult,
                    optionName = optionTitle,
                    percent = optionResult.percent
                )
            }
        } else if (selectedPollOptionId == null) {
            // Options can only be clicked when isLoggedIn is exactly true and the poll is active.
            // isVoteLoading disables every row while a vote is in flight.
            state.content.options.forEach { option ->
                LivePollOptionView(
                    option = option,
                    isEnabled = state.isLoggedIn == true && state.content.isActive,
                    isLoading = state.isVoteLoading,
                    onClick = state.onOptionClick
                )
            }
        }
        // Only an explicit false shows the prompt. A null value never gets here through
        // LivePollView, which keeps the spinner up while isLoggedIn is null.
        LivePollLogInPromptView(
            isShown = state.isLoggedIn == false,
            onLogInClick = state.onLogInClick,
            onRegisterClick = state.onRegisterClick
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Renders an optional markdown note, or nothing at all when isShown is false.
 */
@Composable
private fun LivePollMarkdownTextView(
    isShown: Boolean,
    markdownText: String?,
    modifier: Modifier = Modifier
) {
    if (!isShown) return
    // A new commonmark parser is built and the text re-parsed on every recomposition. A null text
    // parses to an empty document. The parse root is cast to Document because MDDocument takes
    // that type.
    val document = Parser.builder().build().parse(markdownText ?: "") as Document
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(articleOuterPadding)
            .then(modifier)
    ) {
        MDDocument(document)
    }
}

/**
 * The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available to the
 * buttons below. The prompt's texts and buttons become direct children of the poll's column.
 */
@Composable
private fun ColumnScope.LivePollLogInPromptView(
    isShown: Boolean,
    onLogInClick: (Activity) -> Unit,
    onRegisterClick: (Activity) -> Unit
) {
    if (!isShown) return
    // Falls back to a bare Activity when the context has no hosting activity
    val activity = LocalContext.current.findActivityOrNull() ?: Activity()
    // The heading and the explanatory text are literal Danish strings, while the two button labels
    // come from string resources.
    TV2Text(
        text = "Log ind for at stemme",
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 12.dp),
        style = TV2TextStyle.Heading(fontSize = FontSize.Medium)
    )
    TV2Text(
        text = "For at undgå misbrug skal du være logget ind for at stemme. Du kan bruge det samme login som til TV 2 Play - abonnement er ikke nødvendigt.",
        modifier = Modifier
            .padding(top = 4.dp)
            .padding(horizontal = 12.dp),
        style = TV2TextStyle.Compact(fontSize = FontSize.Small)
    )
    // The click lambda is remembered with onLogInClick and activity as keys. It keeps the same
    // identity across recompositions and is rebuilt only when either key changes.
    TV2Button(
        modifier = Modifier
            .padding(top = 24.dp)
            .align(Alignment.CenterHorizontally),
        text = stringResource(id = R.string.live_blog_question_logged_out_log_in),
        size = TV2ButtonSize.Medium,
        style = TV2ButtonStyle.Branded,
        onClick = remember(onLogInClick, activity) {
            { onLogInClick(activity) }
        }
    )
    // Mirrors the login button with the Secondary style and the register callback. The remember
    // keys again track the callback and the resolved activity.
    TV2Button(
        modifier = Modifier
            .padding(top = 16.dp)
            .align(Alignment.CenterHorizontally),
        text = stringResource(id = R.string.live_blog_question_logged_out_register),
        size = TV2ButtonSize.Medium,
        style = TV2ButtonStyle.Secondary,
        onClick = remember(onRegisterClick, activity) {
            { onRegisterClick(activity) }
        }
    )
}

/**
 * Draws one result as the option name, a rounded percentage label and a horizontal bar. percent is
 * read on a 0–100 scale.
 */
@Composable
private fun LivePollResultView(
    isSelected: Boolean,
    optionName: String?,
    percent: Double,
    modifier: Modifier = Modifier
) {
    // The outer padding sits outside the background and leaves a gap between cards. The inner
    // padding sits inside it, around the text and bar.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 2.dp)
            .fillMaxWidth()
            .background(MaterialTheme.TV2ColorScheme.elevationsPrimary)
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The "Du valgte: " prefix appears only on the row whose id matches the user's
            // recorded vote.
            if (isSelected) {
                TV2Text(
                    text = "Du valgte: ",
                    style = TV2TextStyle.Compact(fontSize = FontSize.Small)
                )
            }
            TV2Text(
                text = optionName ?: "",
                style = TV2TextStyle.Marker(fontSize = FontSize.Small)
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 64dp label box makes every row's bar start at the same x position,
            // whatever the label's length.
            Box(modifier = Modifier.width(64.dp)) {
                TV2Text(
                    text = "${percent.roundToInt()}%",
                    style = TV2TextStyle.Marker(fontSize = FontSize.Large),
                    textAlign = TextAlign.End
                )
            }
            // This is the grey full-width track; the dark fill box inside it is drawn over it.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth()
                    .height(dimensionResource(dk.tv2.android.core.designsystem.R.dimen.marker_l))
                    .background(MaterialTheme.TV2ColorScheme.neutral200)
            ) {
                // The fill width is percent divided by 100 as a fraction of the track. For
                // example, 41.87 gives 0.4187 of the available width.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .fillMaxWidth(percent.div(100).toFloat())
                        .height(dimensionResource(dk.tv2.android.core.designsystem.R.dimen.marker_l))
                        .background(MaterialTheme.TV2ColorScheme.neutralMidnight)
                )
            }
        }
    }
}

/**
 * Shows the total vote count from the poll results above the result bars.
 */
@Composable
private fun LivePollResultsHeadingView(totalVoterCount: Int, modifier: Modifier = Modifier) {
    TV2Text(
        text = "$totalVoterCount stemmer i alt",
        modifier = modifier,
        style = TV2TextStyle.Compact(fontSize = FontSize.Small),
        color = MaterialTheme.TV2ColorScheme.baseTextSecondary
    )
}

/**
 * Draws one tappable option row. The remembered isSelected flag records that this particular row
 * was tapped, so only that row swaps its radio button for a spinner while a vote is loading.
 */
@Composable
private fun LivePollOptionView(
    option: LivePollOption,
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: (LivePollOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is set to true and never back to false. The spinner disappears again because each
    // use of the flag is ANDed with isLoading.
    val isSelected = remember {
        mutableStateOf(false)
    }
    // selectable gives the whole row radio-button semantics and click handling.
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 2.dp)
            .fillMaxWidth()
            .selectable(
                selected = isSelected.value && isLoading,
                enabled = isEnabled && !isLoading,
                role = Role.RadioButton,
                onClick = remember(onClick, option) {
                    {
                        // The callback runs first, then the flag is set. Both happen within one
                        // click event, so the next frame sees the flag together with whatever
                        // loading state the callback produced.
                        onClick(option)
                        isSelected.value = true
                    }
                }
            )
            .background(MaterialTheme.TV2ColorScheme.elevationsPrimary)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSelected.value && isLoading) {
            CustomSpinner(size = 24)
        } else {
            // The radio button is always drawn unselected with no click handler. Clicks and
            // semantics come from the row's selectable modifier.
            RadioButton(
                selected = false,
                onClick = null
            )
        }
        TV2Text(
            text = option.title,
            modifier = Modifier.padding(start = 16.dp),
            style = TV2TextStyle.Compact(fontSize = FontSize.Small),
            color = MaterialTheme.TV2ColorScheme.baseTextSecondary
        )
    }
}

@Composable
private fun LivePollTitleView(text: String, modifier: Modifier = Modifier) {
    TV2Text(
        modifier = modifier,
        text = text,
        style = TV2TextStyle.Heading(fontSize = FontSize.Large)
    )
}

/**
 * The header is a Box that layers the image, a centred icon-and-title group and a credit pinned to
 * the bottom-end corner. With no image URL only the overlays are drawn, and the box wraps their
 * height.
 */
@Composable
private fun LivePollHeaderView(imageUrl: String?, credit: String?, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        LivePollHeaderImage(url = imageUrl)
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LivePollHeaderImageIcon()
            LivePollHeaderImageTitleText(modifier = Modifier.padding(top = 4.dp))
        }
        LivePollHeaderImageCreditText(
            text = credit,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
        )
    }
}

@Composable
private fun LivePollHeaderImage(url: String?, modifier: Modifier = Modifier) {
    // A null URL draws nothing and skips building an image request.
    url ?: return
    // The placeholder and the error image are both transparent. A slow or failed load leaves an
    // empty area under the white overlay text instead of a broken-image graphic.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .error(FallbackImage.TRANSPARENT)
        .placeholder(FallbackImage.TRANSPARENT)
        .build()
    // The height is fixed at 160dp and the image is scaled to fill the width, so the header height
    // does not depend on the image's proportions.
    AsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .then(modifier),
        model = request,
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Draws the fixed title from a string resource in white, to sit on the header image.
 */
@Composable
private fun LivePollHeaderImageTitleText(modifier: Modifier = Modifier) {
    TV2Text(
        modifier = modifier,
        text = stringResource(id = R.string.live_poll_header_image_title_text),
        style = TV2TextStyle.Heading(fontSize = FontSize.Large),
        color = TV2Colors.WHITE
    )
}

@Composable
private fun LivePollHeaderImageCreditText(text: String?, modifier: Modifier = Modifier) {
    // A null, empty or whitespace-only credit is not drawn.
    if (text.isNullOrBlank()) return
    // A single line keeps the credit in the corner, and the blurred shadow helps the white text
    // show over light parts of the image.
    TV2Text(
        modifier = modifier,
        text = text,
        style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
        color = TV2Colors.WHITE,
        maxLines = 1,
        shadow = Shadow(blurRadius = 2f)
    )
}

/**
 * clip comes before background so the neutral fill is painted as a 32dp circle behind the 16dp
 * icon.
 */
@Composable
private fun LivePollHeaderImageIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .clip(shape = CircleShape)
            .background(TV2Colors.NEUTRAL_200)
            .size(32.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.finger_button),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = TV2Colors.NEUTRAL_600
        )
    }
}

/**
 * Both preview annotations render the same light theme, because TV2AppTheme is given UiMode.LIGHT
 * whatever the preview's uiMode is.
 */
@Preview(name = "LivePoll-Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "LivePoll-Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    // The preview handler answers every image request with this local drawable as a successful
    // result. The header image then renders in the preview without any network loading.
    val previewImage = LocalContext.current.getDrawable(dk.tv2.android.core.common.R.drawable.ic_feature_darkmode)!!.asImage()
    val previewImageHandler = object : AsyncImagePreviewHandler {
        override suspend fun handle(
            imageLoader: ImageLoader,
            request: ImageRequest
        ): AsyncImagePainter.State = AsyncImagePainter.State.Success(
            painter = previewImage.asPainter(request.context),
            result = SuccessResult(
                image = previewImage,
                request = request
            )
        )
    }
    // These local states make the preview interactive. Tapping an option stores it and feeds its
    // id back as selectedPollOptionId, and either login button flips isLoggedIn to true, which
    // hides the login prompt.
    var selectedOption by remember { mutableStateOf<LivePollOption?>(null) }
    var isLoggedIn by remember { mutableStateOf(false) }
    CompositionLocalProvider(LocalAsyncImagePreviewHandler provides previewImageHandler) {
        TV2AppTheme(appIdentifier = AppIdentifier.NEWS, mode = UiMode.LIGHT) {
            // LivePollContentView is called directly with a hand-built LivePollState, so the view
            // model and the loading spinner in LivePollView are bypassed.
            LivePollContentView(
                state = LivePollState(
                    content = EditorialLivePollContent(
                        EditorialViewItemType.LivePoll,
                        "52492",
                        "test",
                        "Foto: Mette Eksempel / Ritzau Scanpix",
                        "Hvem mangler på holdet?",
                        listOf(
                            LivePollOption(
                                "147669",
                                "Edoardo Affini (Visma)"
                            ),
                            LivePollOption(
                                "147670",
                                "Tiesj Benoot (Visma)"
                            ),
                            LivePollOption(
                                "147671",
                                "Victor Campenaerts (Visma)"
                            ),
                            LivePollOption(
                                "147672",
                                "Nils Politt (UAE)"
                            ),
                            LivePollOption(
                                "147673",
                                "Marc Soler (UAE)"
                            ),
                            LivePollOption(
                                "147674",
                                "Pavel Sivakov (UAE)"
                            ),
                            LivePollOption("147675", "Ingen – det er perfekt!")
                        ),
                        false,
                        "Afstemningen er afsluttet. Tak for alle jeres besvarelser.",
                        "Afstemningen er afsluttet. Tak for alle jeres besvarelser.",
                        true,
                        "Tak for din stemme. Resultatet vil blive offentliggjort på nyheder.example.",
                        "Tak for din stemme. Resultatet vil blive offentliggjort på nyheder.example."
                    ),
                    onOptionClick = { selectedOption = it },
                    onLogInClick = { isLoggedIn = true },
                    onRegisterClick = { isLoggedIn = true },
                    isLoading = false,
                    isLoggedIn = isLoggedIn,
                    isVoteLoading = false,
                    isError = false,
                    pollResults = PollResults(
                        total = 1488,
                        result = mapOf(
                            "147669" to PollOptionResults(
                                count = 65,
                                percent = 4.37,
                                userPoll = false
                            ),
                            "147670" to PollOptionResults(
                                count = 168,
                                percent = 11.29,
                                userPoll = false
                            ),
                            "147671" to PollOptionResults(
                                count = 623,
                                percent = 41.87,
                                userPoll = false
                            ),
                            "147672" to PollOptionResults(
                                count = 180,
                                percent = 12.1,
                                userPoll = false
                            ),
                            "147673" to PollOptionResults(
                                count = 86,
                                percent = 5.78,
                                userPoll = false
                            ),
                            "147674" to PollOptionResults(
                                count = 35,
                                percent = 2.35,
                                userPoll = false
                            ),
                            "147675" to PollOptionResults(
                                count = 86,
                                percent = 22.24,
                                userPoll = false
                            )
                        ),
                        selectedPollOptionId = selectedOption?.id
                    )
                )
            )
        }
    }
}
