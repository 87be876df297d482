/*
 * Renders a sports standings table with Compose from an EditorialTeamStandingsContent. The table
 * has a title, a row of column headers, and one row per participant. Data flows top-down: the
 * content's headers go through SchemaHeader into ResultHeaders, and each participant's rank, logo
 * URL, name and values go through TeamStandingRow into TeamDisplay and Results. Header cells and
 * value cells use the same index constants and the same 40dp widths, which is what keeps the
 * columns lined up. Both the headers list and every values list need at least three entries, and
 * any entries after the third are not shown.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTeamStandingsContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTeamStandingsItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

/**
 * Positions read from both the header list and each participant's values list. For example, values
 * ("5", "+8", "8") puts 5 in the matches column, +8 in goal difference and 8 in points.
 */
const val LIST_INDEX_MATCHES = 0
const val LIST_INDEX_GOAL_DIFFERENCE = 1
const val LIST_INDEX_POINTS = 2

@Composable
fun TeamStandingsArticleView(
    content: EditorialTeamStandingsContent,
    modifier: Modifier = Modifier,
) {
    // The order of the modifiers matters. The first 8dp padding sits outside the background, so it
    // shows as an uncolored margin. The bottom 6dp padding sits inside the colored area. The
    // caller's modifier is chained last, so it applies inside these paddings and cannot remove
    // them.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(8.dp)
            .background(colorResource(R.color.neutral_scale_100))
            .padding(bottom = 6.dp)
            .then(modifier),
    ){
        SchemaHeader(title = content.title, headers = content.headers)
        // Every participant gets a divider after its row, including the last one. An empty
        // participants list leaves only the title, the headers and the header divider.
        content.participants.forEach {
            TeamStandingRow(rank = it.rank, imageUrl = it.logoUrl, teamName = it.name, results = it.values)
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
                thickness = 1.dp,
                color = colorResource(R.color.neutral_scale_400),
            )
        }
    }
}

@Composable
private fun TeamStandingRow(rank: String, imageUrl: String, teamName: String, results: List<String>) {
    // SpaceBetween pins the team block to the start and the results to the far end. The row has no
    // end padding, so the value cells finish at the same right edge as the header cells above
    // them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
    ) {
        TeamDisplay(rank = rank, logoUrl = imageUrl, teamName = teamName)
        Results(values = results)
    }
}

@Composable
private fun SchemaHeader(title: String, headers: List<String>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        Text(
            text = title,
            fontSize = FontSizes.large,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 20.dp)
        )
        // Aligning this row to End places the three 40dp header cells directly above the Results
        // cells. Those cells are pushed to the end of each team row, so the two sets line up.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.align(Alignment.End)
        ) {
            ResultHeaders(headers)
        }
        // Separates the headers from the first team row. It uses the same inset, thickness and
        // color as the dividers between team rows, so the table looks uniform.
        Divider(
            modifier = Modifier.padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
            thickness = 1.dp,
            color = colorResource(R.color.neutral_scale_400),
        )
    }
}

@Composable
private fun TeamDisplay(rank: String, logoUrl: String, teamName: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rank,
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            modifier = Modifier.padding(start = 12.dp)
        )
        // Read during composition because ImageRequest.Builder needs a Context to build the
        // request.
        val context = LocalContext.current
        // A transparent placeholder shows while the logo loads. A landscape fallback shows if
        // loading fails. The height is fixed at 14dp and the width wraps the loaded image. A null
        // content description keeps accessibility services from announcing the logo separately
        // from the team name next to it.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(logoUrl)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .height(14.dp)
                .wrapContentWidth(),
        )
        Text(
            text = teamName,
            fontFamily = tv2Bold,
            fontSize = FontSizes.medium,
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}

@Composable
private fun Results(values: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Three cells of a fixed 40dp width with centered text. This keeps each column in the same
        // place whatever the length of the text, and only the points value is bold. For example,
        // ("24", "+43", "60") shows 24 and +43 in regular weight and 60 in bold.
        Text(
            text = values[LIST_INDEX_MATCHES],
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
        Text(
            text = values[LIST_INDEX_GOAL_DIFFERENCE],
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
        Text(
            text = values[LIST_INDEX_POINTS],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
    }
}

@Composable
private fun ResultHeaders(values: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Mirrors Results cell for cell, with the same indices and widths but every label in bold.
        // A width or order change in one function must be made in the other, or the headers drift
        // off their columns.
        Text(
            text = values[LIST_INDEX_MATCHES],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
        Text(
            text = values[LIST_INDEX_GOAL_DIFFERENCE],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
        Text(
            text = values[LIST_INDEX_POINTS],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp)
        )
    }
}

/**
 * Previews a single team block with a rank, a logo URL that probably won't resolve in the preview,
 * and a name. It shows how the 14dp image slot and the fallback sit between the texts.
 */
@Preview
@Composable
fun TeamDisplayPreview() {
    TeamDisplay(rank = "1", logoUrl = "https://image.png", teamName = "Manchester City")
}

@Preview
@Composable
fun ResultsPreview() {
    // Values are listed in the order of the index constants: matches, goal difference, points.
    Results(values = listOf("24", "+43", "60"))
}

@Preview
@Composable
fun SchemaHeaderPreview() {
    // Header labels follow the same three-position order as the values, so "K" sits above matches
    // and "P" above points.
    SchemaHeader(title = "EM mellemspil grp. 2", headers = mutableListOf("K", "+/ -", "P"))
}

@Preview
@Composable
fun TeamStandingRowPreview() {
    TeamStandingRow(rank = "1", imageUrl = "https://image.png", teamName = "Manchester City", results = listOf("24", "+43", "60"))
}

@Preview
@Composable
fun TeamStandingsArticleViewPreview() {
    // A full table with six participants. It shows the dividers repeating after each row and the
    // negative goal differences centered in the fixed-width cells.
    TeamStandingsArticleView(
        content = EditorialTeamStandingsContent(
            viewType = EditorialViewItemType.TeamStandingsArticle,
            urn="urn:example:free:sport:handball:competition-standings:16300",
            title="EM mellemspil grp. 2",
            headers= mutableListOf("K", "+/ -", "P"),
            participants = listOf(EditorialTeamStandingsItem(
                rank="1",
                name="Spanien",
                logoUrl="https://media.example/sport/flags/esp.png",
                values=listOf("5", "+8", "8")
            ),
                EditorialTeamStandingsItem(
                    rank="2",
                    name="Sverige",
                    logoUrl="https://media.example/sport/flags/swe.png",
                    values=listOf("5", "+17", "8")
                ),
                EditorialTeamStandingsItem(
                    rank="3",
                    name="Norge",
                    logoUrl="https://media.example/sport/flags/nor.png",
                    values=listOf("5", "+18", "6")
                ),
                EditorialTeamStandingsItem(
                    rank="4",
                    name="Tyskland",
                    logoUrl="https://media.example/sport/flags/ger.png",
                    values=listOf("5", "-7", "4")
                ),
                EditorialTeamStandingsItem(
                    rank="5",
                    name="Rusland",
                    logoUrl="https://media.example/sport/flags/rus.png",
                    values=listOf("5", "-7", "3")
                ),
                EditorialTeamStandingsItem(
                    rank="6",
                    name="Polen",
                    logoUrl="https://media.example/sport/flags/pol.png",
                    values=listOf("5", "-29", "1")
                ))
        )
    )
}
