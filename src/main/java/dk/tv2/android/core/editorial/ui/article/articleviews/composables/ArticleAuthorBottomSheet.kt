/*
 * Shows an author's profile, email and latest articles in a modal bottom sheet.
 * ArticleAuthorBottomSheet reads the state to choose between nothing, a loading spinner or the
 * full content. ArticleAuthorBottomSheetContent stacks the header (AuthorHeaderLine plus a close
 * IconButton), AuthorDetails and a fixed-height list of teasers that ends in a "show more" button.
 * Click handlers hand their values to callbacks passed in by the caller, and the close button
 * first animates the sheet away. The file-level opt-in covers the experimental Material 3 bottom
 * sheet API, and the private previews feed sample author data to the content and header.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.entity.article.AuthorModel
import dk.tv2.android.core.editorial.domain.entity.article.AuthorDetailsModel
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.editorial.ui.article.CoreArticleState
import kotlinx.coroutines.launch

/**
 * Main composable for the author details bottom sheet.
 *
 * Displays a modal bottom sheet with author information and their latest articles.
 * Handles loading state and provides user actions (close, email, article navigation).
 *
 * @param state Current state of the author bottom sheet
 * @param onClose Callback when sheet is closed
 * @param onSendEmail Callback when user clicks email link
 * @param onMoreArticlesClick Callback when user clicks "show more" button
 */
@Composable
fun ArticleAuthorBottomSheet(
    state: CoreArticleState.AuthorDetailsState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onTeaserClick: (ShowArticleData) -> Unit = {},
    onSendEmail: (String) -> Unit = {},
    onMoreArticlesClick: (String) -> Unit = {}
) {
    // Half the screen height in dp is used only as the height of the loading area; on an 800dp
    // tall screen the spinner sits centred in a 400dp block.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val halfScreenHeight: Dp = screenHeight.dp / 2
    // Skipping the partially expanded state makes the sheet open straight to full height with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to the composition, so the suspend hide() call launched from the close
    // button is cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // The sheet exists only while showBottomSheet is true; the caller must set it to false in
    // onClose, or the sheet comes back on the next recomposition.
    if(state.showBottomSheet) {
        // A swipe down or a scrim tap goes straight to onClose, because the sheet runs its own
        // hide animation on those gestures.
        ModalBottomSheet(
            onDismissRequest = onClose,
            sheetState = sheetState,
            containerColor = MaterialTheme.TV2ColorScheme.background
        ) {
            // While loading, the sheet shows only a centred spinner in a half-screen block, so it
            // has a fixed size before the author data is read.
            if (state.isLoading) {
                Column(
                    modifier = Modifier
                        .height(halfScreenHeight)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomSpinner(32)
                }
            } else {
                // The close button first animates the sheet down and only then reports the close.
                // invokeOnCompletion also runs if the coroutine is cancelled, so the isVisible
                // check makes onClose fire only when the sheet really ended up hidden.
                val onCloseSheet: () -> Unit = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if(!sheetState.isVisible) {
                            onClose()
                        }
                    }
                }

                // state.author is read only in the non-loading branch. The animated close lambda
                // goes to both the close button and the teaser items.
                ArticleAuthorBottomSheetContent(
                    authorDetails = state.author,
                    modifier = Modifier.wrapContentHeight(),
                    onClose = onCloseSheet,
                    onTeaserClick = onTeaserClick,
                    onSendEmail = onSendEmail,
                    onMoreArticlesClick = onMoreArticlesClick
                )
            }
        }
    }
}

/**
 * Content component for the author details bottom sheet.
 *
 * Composes all sub-components: header with close button, author details,
 * and scrollable list of latest articles with "show more" button.
 */
@Composable
internal fun ArticleAuthorBottomSheetContent(
    authorDetails: AuthorDetailsModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onTeaserClick: (ShowArticleData) -> Unit = {},
    onSendEmail: (String) -> Unit = {},
    onMoreArticlesClick: (String) -> Unit = {}
) {
    // Horizontal padding is applied before the caller's modifier is chained on, so anything the
    // caller adds sits inside the 12dp inset.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the avatar and name at the left edge and pushes the close button to
        // the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            AuthorHeaderLine(
                name = authorDetails.author.name,
                shortDescription = authorDetails.author.shortDescription,
                image = authorDetails.author.imageUrl
            )
            // Close button for the bottom sheet
            IconButton(
                icon = R.drawable.ic_close,
                contentDescription = "Close",
                onClick = onClose,
            )
        }
        // Description and email block. It receives the raw email callback, not the close lambda,
        // so sending an email leaves the sheet open.
        AuthorDetails(
            authorDetails = authorDetails,
            onSendEmail = onSendEmail
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Section heading above the article list, followed by an 8dp gap before the list.
        TV2Text(stringResource(R.string.author_bottom_sheet_latest_articles), style = TV2TextStyle.Navigation(FontSize.Small))
        Spacer(modifier = Modifier.height(8.dp))
        
        // The fixed 260dp height keeps the sheet the same size whatever the number of articles;
        // longer lists scroll inside this area.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
        ) {
            // One row per entry in content. Each row gets the whole list plus its index, and the
            // animated close lambda. With an empty list, only the show-more item remains.
            items(authorDetails.content.size) { index ->
                ArticleAuthorTeaserItem(index = index, items = authorDetails.content, onClose = onClose, onTeaserClick = onTeaserClick)
            }
            // The show-more button is always the last list item, so users reach it by scrolling
            // past the teasers. It passes the author's displayLink to onMoreArticlesClick.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TV2Button(
                        text = stringResource(R.string.author_bottom_sheet_show_more),
                        style = TV2ButtonStyle.Primary,
                        size = TV2ButtonSize.Medium,
                        iconLeft = R.drawable.ic_link,
                        onClick = { onMoreArticlesClick(authorDetails.author.displayLink) }
                    )
                }
            }
        }
    }
}

/**
 * Header line component displaying author's profile information.
 * 
 * Shows the author's avatar (or default icon) and basic profile information
 * including name and short description.
 */
@Composable
internal fun AuthorHeaderLine(
    name: String,
    shortDescription: String,
    image: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is appended after wrapContentWidth, so the header takes only the width
    // its content needs.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 48dp row height sets the avatar size: with fillMaxHeight and aspectRatio(1f),
        // the image becomes a 48x48 circle.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A blank or whitespace-only URL skips the network load and shows the default profile
            // icon instead.
            if(image.isNotBlank()) {
                // The transparent placeholder lets the peach background show through the circle
                // while the image loads; Crop fills the circle without stretching.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .placeholder(FallbackImage.TRANSPARENT)
                        .build(),
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(TV2Colors.PEACH),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The fallback icon uses a 48dp circle with 15dp padding on each side, so the icon
                // itself is drawn 18dp tall (48 - 2*15). It has no onClick, so tapping it does
                // nothing.
                IconButton(
                    icon = R.drawable.ic_profile_darkmode,
                    size = 48.dp,
                    iconPadding = 15.dp,
                    contentDescription = "Profile",
                    backgroundColor = TV2Colors.PEACH,
                    tint = TV2Colors.BORDEAUX,
                )
            }
            // A 12dp gap between the avatar and the text column.
            Spacer(modifier = Modifier.width(12.dp))
            // fillMaxHeight inside the 48dp row, with centred arrangement, keeps the name (and
            // description, if any) vertically centred beside the avatar.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TV2Text(name, style = TV2TextStyle.Heading(FontSize.Medium))
                // The secondary line appears only for a non-blank description; otherwise the name
                // sits alone, centred against the avatar.
                if(!shortDescription.isBlank()) {
                    TV2Text(shortDescription, style = TV2TextStyle.Compact(FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.baseTextSecondary)
                }
            }
        }
    }
}

/**
 * Detailed information component about the author.
 * 
 * Displays the full description (with scrolling if needed) and contact
 * information in a two-column grid layout.
 */
@Composable
private fun AuthorDetails(
    authorDetails: AuthorDetailsModel,
    modifier: Modifier = Modifier,
    onSendEmail: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scroll state is remembered before the branch, so the description keeps its scroll
        // position across recompositions while it is shown.
        val scrollState: ScrollState = rememberScrollState()
        // Author description with scrolling support
        if (!authorDetails.author.description.isBlank()) {
            // This spacer appears only together with the description, so a blank description
            // leaves no extra gap below the header.
            Spacer(Modifier.fillMaxWidth().height(8.dp))
            // heightIn caps the description at 200dp; longer text scrolls inside that box, and
            // shorter text wraps to its own height.
            TV2Text(authorDetails.author.description, style = TV2TextStyle.Body(FontSize.Small),
                modifier = Modifier
                    .wrapContentSize()
                    .heightIn(0.dp, 200.dp)
                    .verticalScroll(scrollState))
        }
        // A 12dp gap separates the description, or the header if there is no description, from the
        // contact grid.
        Spacer(modifier = Modifier.height(12.dp))
        // Two fixed columns split the width in half. The grid has a single item, so the email
        // entry fills the left column and the right column stays empty.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Both the whole row and its icon call onSendEmail with the author's email. The
            // address is shown as-is, even if blank.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSendEmail(authorDetails.author.email) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The default 32dp size with 8dp padding leaves a 16dp mail icon inside the
                    // circle.
                    IconButton(
                        icon = R.drawable.mail_basic_icon,
                        iconPadding = 8.dp,
                        contentDescription = "Email",
                        onClick = { onSendEmail(authorDetails.author.email) },
                    )
                    Spacer(Modifier.width(8.dp))
                    TV2Text(authorDetails.author.email, style = TV2TextStyle.Body(FontSize.Small))
                }
                // This spacer is emitted inside the same grid cell, so it adds 4dp below the email
                // row.
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

/**
 * Reusable icon button component with circular background.
 * 
 * A styled button with icon, background color, and tint that can be
 * reused throughout the author bottom sheet.
 */
@Composable
private fun IconButton(
    icon: Int,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    iconPadding: Dp = 0.dp,
    contentDescription: String? = null,
    backgroundColor: Color = MaterialTheme.TV2ColorScheme.iconButtonBackground,
    tint: Color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
    onClick: () -> Unit = {},
) {
    // Only the height is set; ContentScale.FillHeight scales the drawable to that height, so its
    // width follows the drawable's aspect ratio. clickable is chained after padding, and the
    // caller's modifier comes last, after all the styling. The tint recolours every
    // non-transparent pixel of the drawable.
    Image(
        painter = painterResource(id = icon),
        contentDescription = contentDescription,
        modifier = Modifier
            .height(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(iconPadding)
            .clickable(onClick = onClick)
            .then(modifier),
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(tint),
    )
}

/**
 * Preview components for different author bottom sheet states.
 */

private val previewTeaser = GenericNewsTeaserParameterProvider().teaser

/**
 * Preview of the full sheet content with five teasers copied from one sample teaser, each with its
 * own headline and reference.
 */
@UiModeNoSystemPreviews
@Composable
private fun ArticleAuthorBottomSheetContentPreview() {
    // The theme wrapper supplies the MaterialTheme.TV2ColorScheme values that the composables read
    // for their colours.
    TV2NewsTheme {
        // imageUrl is blank here, so the preview shows the fallback profile icon rather than a
        // network image.
        ArticleAuthorBottomSheetContent(authorDetails = AuthorDetailsModel(
            AuthorModel(
            id = "authorUid",
            isProfile = true,
            name = "Jens Eksempel",
            shortDescription = "Journalist",
            description = "Description of the author",
            email = "author@newsroom.example",
            displayLink = "https://www.newsroom.example",
            imageUrl = ""
        ),
            content = listOf(
                previewTeaser.copy(headline = "Title 1", referenceId = "https://www.newsroom.example/article1"),
                previewTeaser.copy(headline = "Title 2", referenceId = "https://www.newsroom.example/article2"),
                previewTeaser.copy(headline = "Title 3", referenceId = "https://www.newsroom.example/article3"),
                previewTeaser.copy(headline = "Title 4", referenceId = "https://www.newsroom.example/article4"),
                previewTeaser.copy(headline = "Title 5", referenceId = "https://www.newsroom.example/article5"),
            )
        ))
    }
}

/**
 * Header preview with a short description and the fallback avatar.
 */
@UiModeNoSystemPreviews
@Composable
private fun AuthorHeaderLinePreview() {
    // Wrapped in the theme so the peach and bordeaux avatar colours and the secondary text colour
    // render as in the app.
    TV2NewsTheme {
        AuthorHeaderLine(
            name = "Jens Eksempel",
            shortDescription = "Short description",
            image = ""
        )
    }
}

/**
 * Header preview with an empty short description, showing the name-only layout.
 */
@UiModeNoSystemPreviews
@Composable
private fun AuthorHeaderLineNoDescriptionPreview() {
    // With the description blank, the name alone is centred against the 48dp fallback avatar.
    TV2NewsTheme {
        AuthorHeaderLine(
            name = "Jens Eksempel",
            shortDescription = "",
            image = ""
        )
    }
}
