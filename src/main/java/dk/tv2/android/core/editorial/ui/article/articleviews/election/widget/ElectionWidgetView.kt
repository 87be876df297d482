/*
 * Renders an election widget from editorial data with Jetpack Compose. ElectionWidgetView gets a
 * view model scoped to the content's uuid, collects its state with lifecycle awareness and passes
 * it to ElectionWidgetContentView. That view chooses a horizontal layout on screens at least 600
 * dp wide and a vertical layout on narrower ones. Both layouts show a theme-dependent logo, then a
 * body chosen by the item's concrete type (a results block or a row of status groups), then an
 * optional call-to-action button. The content view takes plain state rather than a view model,
 * which lets the previews at the end drive it directly.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.animations.LiveIndicatorView
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ButtonStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsPartyProgress
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionResultsWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionStatusGroup
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialElectionStatusWidget
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The default view model comes from hiltViewModelScoped keyed on content.uuid, so widgets with
 * different uuids get separate instances. The factory receives content and onCTAButtonClick when
 * it builds the model.
 */
@Composable
fun ElectionWidgetView(
    content: ElectionDataWidget,
    isAppInDarkTheme: Boolean,
    onCTAButtonClick: () -> Unit,
    modifier: Modifier =
        Modifier,
    viewModel: ElectionWidgetViewModel =
        hiltViewModelScoped(
            key = content.uuid,
            creationCallback = { factory: ElectionWidgetViewModel.Companion.ElectionWidgetViewModelFactory ->
                factory.create(
                    content,
                    onCTAButtonClick,
                )
            },
        ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // value stays unchanged while the screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    ElectionWidgetContentView(
        state = state,
        isAppInDarkTheme = isAppInDarkTheme,
        modifier = modifier,
    )
}

@Composable
internal fun ElectionWidgetContentView(
    state: ElectionWidgetState,
    isAppInDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    // screenWidthDp is an Int compared with 600.dp.value, which is 600f. A width of 599 gives the
    // vertical layout and 600 gives the horizontal one. The check reruns when the configuration
    // changes, for example on rotation.
    val isTablet = LocalConfiguration.current.screenWidthDp >= 600.dp.value

    // Background is applied before padding, so the colour also fills the 24 dp inset. The caller's
    // modifier is chained after the padding and acts on the inner area. The theme background is
    // used whenever getComposeColor yields null for the item's backgroundColor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(getComposeColor(state.item.backgroundColor) ?: MaterialTheme.TV2ColorScheme.background)
            .padding(24.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isTablet) {
            ElectionWidgetHorizontalView(
                state = state,
                isAppInDarkTheme = isAppInDarkTheme,
            )
        } else {
            ElectionResultsWidgetVerticalView(
                state = state,
                isAppInDarkTheme = isAppInDarkTheme,
            )
        }
    }
}

@Composable
private fun ElectionWidgetHorizontalView(
    state: ElectionWidgetState,
    isAppInDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    // Null or blank titles become null, so a title of "  " hides the button entirely.
    val buttonTitle = state.item.buttonTitle.takeUnless { it.isNullOrBlank() }

    // Children share the width by weight after the 64 dp gaps: logo 2, body 5, button 2. With a
    // button that is 2/9, 5/9 and 2/9. Without one, the logo and body split 2/7 and 5/7.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(64.dp),
    ) {
        ElectionWidgetLogoImageView(
            darkImageUrl = state.item.logoDarkImageURL,
            lightImageUrl = state.item.logoLightImageURL,
            isAppInDarkTheme = isAppInDarkTheme,
            isCompact = false,
            modifier = Modifier.weight(2f),
        )

        // The body depends on the item's runtime type. The countdown seconds come from the state,
        // not from the item. The lists are converted to ImmutableList so Compose can treat the
        // parameters as stable.
        when (val item = state.item) {
            is EditorialElectionResultsWidget -> ElectionResultsView(
                isLive = item.isLive,
                primaryValue = item.primaryValue,
                progressByParty = item.progressByParty.toImmutableList(),
                secondaryValue = item.secondaryValue,
                durationUntilUpdateInWholeSeconds = state.durationUntilUpdateInWholeSeconds,
                modifier = Modifier.weight(5f),
            )

            is EditorialElectionStatusWidget -> ElectionStatusView(
                statusGroups = item.statusGroups.toImmutableList(),
                modifier = Modifier.weight(5f),
            )
        }

        // Omitting the button also removes its weight, which widens the logo and body.
        if (buttonTitle != null) {
            ElectionWidgetButton(
                text = buttonTitle,
                onClick = state.onCTAButtonClick,
                style = state.item.buttonStyle,
                modifier = Modifier.weight(2f),
            )
        }
    }
}


/**
 * Narrow-screen layout: children are centred horizontally and stacked 16 dp apart. The body gets
 * no weight or width modifier here, so it takes only the width its content needs.
 */
@Composable
private fun ElectionResultsWidgetVerticalView(
    state: ElectionWidgetState,
    isAppInDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElectionWidgetLogoImageView(
            darkImageUrl = state.item.logoDarkImageURL,
            lightImageUrl = state.item.logoLightImageURL,
            isAppInDarkTheme = isAppInDarkTheme,
            isCompact = true,
            modifier = Modifier.fillMaxWidth(),
        )

        when (val item = state.item) {
            is EditorialElectionResultsWidget -> ElectionResultsView(
                isLive = item.isLive,
                primaryValue = item.primaryValue,
                progressByParty = item.progressByParty.toImmutableList(),
                secondaryValue = item.secondaryValue,
                durationUntilUpdateInWholeSeconds = state.durationUntilUpdateInWholeSeconds,
            )

            is EditorialElectionStatusWidget -> ElectionStatusView(
                statusGroups = item.statusGroups.toImmutableList(),
            )
        }

        // Same rule as the horizontal layout: a null or blank title drops the button.
        val buttonTitle = state.item.buttonTitle.takeUnless { it.isNullOrBlank() }
        if (buttonTitle != null) {
            ElectionWidgetButton(
                text = buttonTitle,
                onClick = state.onCTAButtonClick,
                style = state.item.buttonStyle,
            )
        }
    }
}

/**
 * Callers pass arguments by name because the parameter order does not group the two URLs together.
 */
@Composable
private fun ElectionWidgetLogoImageView(
    darkImageUrl: String,
    isAppInDarkTheme: Boolean,
    isCompact: Boolean,
    lightImageUrl: String,
    modifier: Modifier = Modifier
) {
    // The dark-theme URL is used whenever the app is in dark theme, and the light one otherwise.
    val image = if (isAppInDarkTheme) darkImageUrl else lightImageUrl
    val imageHeight = if (isCompact) 48.dp else 64.dp

    // In inspection mode, which covers previews, a bundled drawable is shown instead of loading
    // the URL with AsyncImage. Both branches use the same height and modifier chain.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.img_flag_dk),
            contentDescription = null,
            modifier = Modifier
                .height(imageHeight)
                .then(modifier),
        )
    } else {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .height(imageHeight)
                .then(modifier),
        )
    }
}

@Composable
private fun ElectionStatusView(
    statusGroups: ImmutableList<EditorialElectionStatusGroup>,
    modifier: Modifier = Modifier
) {
    // Groups are spaced 32 dp apart and centred as a block within the row. An empty list produces
    // an empty row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        statusGroups.forEach { statusGroup ->
            ElectionStatusItem(group = statusGroup)
        }
    }
}

/**
 * Lays out a headline row, then the party bar, then a countdown row that appears only when isLive
 * is true.
 */
@Composable
private fun ElectionResultsView(
    isLive: Boolean,
    primaryValue: String,
    progressByParty: ImmutableList<EditorialElectionResultsPartyProgress>,
    secondaryValue: String?,
    durationUntilUpdateInWholeSeconds: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            TV2Text(
                text = primaryValue,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                style = TV2TextStyle.Heading(
                    fontSize = FontSize.Small,
                ),
            )

            // The secondary text appears only when it is non-null and contains non-whitespace
            // characters.
            if (secondaryValue?.isNotBlank() == true) {
                TV2Text(
                    text = secondaryValue,
                    color = MaterialTheme.TV2ColorScheme.electionLink,
                    style = TV2TextStyle.Compact(
                        fontSize = FontSize.SmallX,
                    ),
                )
            }
        }

        ElectionResultsProgressBarView(progressByParty = progressByParty)

        if (isLive) {
            // The offset moves the drawn row 8 dp to the left without changing the space it
            // occupies in the column.
            Row(
                modifier = Modifier.offset(x = (-8).dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                LiveIndicatorView(
                    size = 16.dp,
                    tintColor = TV2Colors.NEWS_PRIMARY,
                )

                // The seconds value is the single format argument of the string resource.
                TV2Text(
                    text = stringResource(
                        id = R.string.election_widget_update_text,
                        durationUntilUpdateInWholeSeconds,
                    ),
                    color = MaterialTheme.TV2ColorScheme.electionLink,
                    style = TV2TextStyle.Compact(
                        fontSize = FontSize.SmallX,
                    ),
                )
            }
        }
    }
}

@Composable
private fun ElectionResultsProgressBarView(
    progressByParty: ImmutableList<EditorialElectionResultsPartyProgress>,
    modifier: Modifier = Modifier
) {
    // Segments are sized by relative weights, so together they always fill the whole bar. Shares
    // of 0.3 and 0.2 split it 60/40 rather than leaving half empty. The elevationsPrimary track
    // therefore shows only when no segment qualifies or a segment's colour resolves to
    // transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(MaterialTheme.TV2ColorScheme.elevationsPrimary)
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Modifier.weight requires a value greater than zero, so zero and negative shares are
        // dropped before layout. For 0.284, 0.212 and 0.504, the segments take 28.4%, 21.2% and
        // 50.4% of the width, in list order from the start.
        progressByParty.filter { it.percentage > 0 }.forEach { item ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(item.percentage.toFloat())
                    .background(getComposeColor(item.color) ?: Color.Transparent),
            )
        }
    }
}

@Composable
private fun ElectionWidgetButton(
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
) {
    // Wraps the design-system button at the medium size, with the colours chosen by the editorial
    // style.
    TV2Button(
        text = text,
        onClick = onClick,
        style = when (style) {
            ButtonStyle.PRIMARY -> TV2ButtonStyle.Primary
            ButtonStyle.SECONDARY -> TV2ButtonStyle.Secondary
            ButtonStyle.TERTIARY -> TV2ButtonStyle.Tertiary
        },
        size = TV2ButtonSize.Medium,
        modifier = modifier,
    )
}

@Composable
private fun ElectionStatusItem(
    group: EditorialElectionStatusGroup,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TV2Text(
            text = group.title,
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            textAlign = TextAlign.Center,
            style = TV2TextStyle.Compact(
                fontSize = FontSize.SmallX,
            ),
        )

        // The two values are joined with no separator. "98" and "/98" give "98/98". A null or
        // blank secondary value leaves only the primary value, such as "100.0%".
        TV2Text(
            text = buildString {
                append(group.primaryValue)
                if (group.secondaryValue?.isNotBlank() == true) {
                    append(group.secondaryValue)
                }
            },
            color = MaterialTheme.TV2ColorScheme.electionLargeNumber,
            textAlign = TextAlign.Center,
            style = TV2TextStyle.LightParagraph(
                fontSize = FontSize.Large,
            ),
        )
    }
}

@PreviewLightDark
@Composable
private fun ElectionStatusWidgetPreview() {
    // Wraps the sample in the app theme so the MaterialTheme.TV2ColorScheme colours used
    // throughout resolve. PreviewLightDark renders the sample once in light mode and once in dark
    // mode.
    TV2NewsTheme {
        electionStatusWidgetPreviewContent()
    }
}

@PreviewLightDark
@Composable
private fun ElectionResultsWidgetPreview() {
    TV2NewsTheme {
        electionResultsWidgetPreviewContent()
    }
}

/**
 * Status widget sample with three groups; the first has no secondary value.
 */
@Composable
private fun electionStatusWidgetPreviewContent() {
    // durationUntilUpdateInWholeSeconds is not read on this path, because only the results body
    // shows the countdown. isSystemInDarkTheme follows the preview's light or dark variant, which
    // picks the matching logo.
    ElectionWidgetContentView(
        state = ElectionWidgetState(
            item = EditorialElectionStatusWidget(
                action = "action",
                backgroundColor = null,
                buttonStyle = ButtonStyle.PRIMARY,
                buttonTitle = "Se alle resultater",
                id = "Election/Contrast/2",
                logoDarkImageURL = "https://editorial.example/static/kv25_logo_light_text.png",
                logoLightImageURL = "https://editorial.example/static/kv25_logo_dark_text.png",
                statusGroups = listOf(
                    EditorialElectionStatusGroup(primaryValue = "100.0%", secondaryValue = null, title = "Optalt i alt"),
                    EditorialElectionStatusGroup(primaryValue = "98", secondaryValue = "/98", title = "Kommuner optalt"),
                    EditorialElectionStatusGroup(primaryValue = "6", secondaryValue = "/98", title = "Borgmestre valgt"),
                ),
            ),
            onCTAButtonClick = {},
            durationUntilUpdateInWholeSeconds = 22,
        ),
        isAppInDarkTheme = isSystemInDarkTheme(),
    )
}

/**
 * Results widget sample with three party rows; percentages are fractions (0.284 reads as 28.4%).
 */
@Composable
private fun electionResultsWidgetPreviewContent() {
    // isLive is true, so the countdown row renders with 36 seconds. All three shares are positive,
    // so all three bar segments are drawn.
    ElectionWidgetContentView(
        state = ElectionWidgetState(
            item = EditorialElectionResultsWidget(
                action = "dk.tv2.news://article?id=kv25_borgmestre",
                backgroundColor = null,
                buttonStyle = ButtonStyle.PRIMARY,
                buttonTitle = "Se resultater i din kommune",
                id = "Election/Contrast/2",
                logoDarkImageURL = "https://editorial.example/static/kv25_logo_light_text.png",
                logoLightImageURL = "https://editorial.example/static/kv25_logo_dark_text.png",
                isLive = true,
                primaryValue = "100.0%",
                progressByParty = listOf(
                    EditorialElectionResultsPartyProgress(color = "External/Political/A", id = 2, percentage = 0.284),
                    EditorialElectionResultsPartyProgress(color = "External/Political/V", id = 8, percentage = 0.212),
                    EditorialElectionResultsPartyProgress(color = "#d3d3d3", id = 0, percentage = 0.504),
                ),
                secondaryValue = "optalt",
            ),
            onCTAButtonClick = {},
            durationUntilUpdateInWholeSeconds = 36,
        ),
        isAppInDarkTheme = isSystemInDarkTheme(),
    )
}
