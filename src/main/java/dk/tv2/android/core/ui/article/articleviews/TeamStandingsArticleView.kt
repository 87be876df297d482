/*
 * Renders a sports standings table in Compose from an EditorialTeamStandingsContent: a header
 * block with the title and column labels, then one row per participant, each followed by a
 * divider. Each row puts a left-hand team display (rank, logo, name) opposite three fixed-width
 * result cells, and the header right-aligns three cells of the same width so the labels sit above
 * the values. Both the header labels and each participant's values are read through the index
 * constants, so every list needs at least three entries; a shorter list throws
 * IndexOutOfBoundsException during composition. The preview functions render each piece with
 * sample data.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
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
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialTeamStandingsContent
import dk.tv2.android.core.domain.entity.article.EditorialTeamStandingsItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular

/**
 * Positions of each column in a values or headers list. Columns are always drawn in index order 0,
 * 1, 2, so ("24", "+43", "60") shows 24 matches, +43 goal difference and 60 points, even though
 * the constants are declared in a different order.
 */
const val LIST_INDEX_MATCHES = 0
const val LIST_INDEX_POINTS = 2
const val LIST_INDEX_GOAL_DIFFERENCE = 1

/**
 * Modifier order matters here: the first 8dp padding sits outside the background as a margin, and
 * the 6dp bottom padding added after background is inside the coloured area. With an empty
 * participants list only the header and its divider are drawn.
 */
@Composable
fun TeamStandingsArticleView(content: EditorialTeamStandingsContent) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(colorResource(R.color.neutral_scale_100))
            .padding(0.dp, 0.dp, 0.dp, 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SchemaHeader(content.title, content.headers)
        content.participants.forEach {
            TeamStandingRow(it.rank, it.logoUrl, it.name, it.values)
            // A divider follows every row, the last one included, so the table always ends on a
            // line. Its 16dp start inset matches the rows' 16dp start padding, so lines begin
            // where the rank text area begins.
            Divider(
                modifier = Modifier.padding(16.dp, 12.dp, 12.dp, 12.dp),
                color = colorResource(R.color.neutral_scale_400),
                thickness = 1.dp
            )
        }
    }
}

/**
 * Needs fillMaxWidth so that SpaceBetween has spare width to share out, which pushes the team
 * block to the start and the result cells to the end edge. There is no end padding, so the cells
 * end flush with the right edge, as the header cells do.
 */
@Composable
fun TeamStandingRow(rank: String, imageURL: String, teamName: String, results: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 4.dp, 0.dp, 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamDisplay(rank, imageURL, teamName)
        Results(results)
    }
}

@Composable
fun SchemaHeader(title: String, headers: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(0.dp, 12.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(16.dp, 12.dp, 0.dp, 20.dp),
            text = title,
            fontSize = FontSizes.large,
            fontWeight = FontWeight.Bold
        )
        // Aligned End inside the full-width column so the three 40dp labels end at the same right
        // edge as the result cells in each row, which keeps each label over its column.
        Row(
            modifier = Modifier.align(alignment = Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ResultHeaders(headers)
        }
        Divider(
            modifier = Modifier.padding(16.dp, 12.dp, 12.dp, 12.dp),
            color = colorResource(R.color.neutral_scale_400),
            thickness = 1.dp
        )
    }
}

/**
 * The rank and the logo each get 12dp start padding, and the name adds another 12dp, so the pieces
 * are evenly spaced in a row that is vertically centred.
 */
@Composable
fun TeamDisplay(rank: String, logoUrl: String, teamName: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp),
            text = rank,
            fontFamily = tv2Regular,
            fontSize = FontSizes.small
        )
        // Coil loads the logo asynchronously. It shows a transparent placeholder while loading and
        // the landscape fallback image if loading fails. The height is fixed at 14dp so every row
        // keeps the same height, whatever the size of the source image. A null contentDescription
        // marks the logo as decorative.
        Image(
            modifier = Modifier
                .padding(12.dp, 0.dp, 0.dp, 0.dp)
                .height(14.dp)
                .wrapContentWidth(),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(logoUrl)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build()
            ),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp),
            text = teamName,
            fontFamily = tv2Bold,
            fontSize = FontSizes.medium
        )
    }
}

/**
 * Takes only indexes 0 to 2, so any extra entries are ignored. Each cell is 40dp wide and centred,
 * so values of different lengths, such as "+8" and "-29", still line up under their header. Only
 * the points cell uses the bold font.
 */
@Composable
fun Results(values: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_MATCHES],
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_GOAL_DIFFERENCE],
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_POINTS],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Uses the same three 40dp centred cells and the same index order as Results, so a header at a
 * given index always sits over the matching value. Changing a width here without changing it in
 * Results would misalign the columns.
 */
@Composable
fun ResultHeaders(values: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_MATCHES],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_GOAL_DIFFERENCE],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.width(40.dp),
            text = values[LIST_INDEX_POINTS],
            fontFamily = tv2Bold,
            fontSize = FontSizes.small,
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TeamDisplayPreview() {
    TeamDisplay("1", "https://image.png", "Manchester City")
}

@Preview(showBackground = true)
@Composable
fun ResultsPreview() {
    Results(listOf("24", "+43", "60"))
}

@Preview(showBackground = true)
@Composable
fun SchemaHeaderPreview() {
    SchemaHeader("EM mellemspil grp. 2", mutableListOf("K", "+/ -", "P"))
}

@Preview(showBackground = true)
@Composable
fun TeamStandingRowPreview() {
    TeamStandingRow("1", "https://image.png", "Manchester City", listOf("24", "+43", "60"))
}

@Preview(showBackground = true)
@Composable
fun TeamStandingsArticleViewPreview() {
    // Builds six participants, each with exactly three values in matches, goal-difference and
    // points order. This matches what Results and ResultHeaders index into.
    TeamStandingsArticleView(
        EditorialTeamStandingsContent(
            viewItemType = ViewItemType.TeamStandingsArticle,
            id = "urn:tv2:free:sport:handball:competition-standings:16300",
            title = "EM mellemspil grp. 2",
            headers = mutableListOf("K", "+/ -", "P"),
            participants = listOf(
                EditorialTeamStandingsItem(
                    "1",
                    "Spanien",
                    "https://media.example/sport/flags/esp.png",
                    listOf("5", "+8", "8")
                ),
                EditorialTeamStandingsItem(
                    "2",
                    "Sverige",
                    "https://media.example/sport/flags/swe.png",
                    listOf("5", "+17", "8")
                ),
                EditorialTeamStandingsItem(
                    "3",
                    "Norge",
                    "https://media.example/sport/flags/nor.png",
                    listOf("5", "+18", "6")
                ),
                EditorialTeamStandingsItem(
                    "4",
                    "Tyskland",
                    "https://media.example/sport/flags/ger.png",
                    listOf("5", "-7", "4")
                ),
                EditorialTeamStandingsItem(
                    "5",
                    "Rusland",
                    "https://media.example/sport/flags/rus.png",
                    listOf("5", "-7", "3")
                ),
                EditorialTeamStandingsItem(
                    "6",
                    "Polen",
                    "https://media.example/sport/flags/pol.png",
                    listOf("5", "-29", "1")
                )
            )
        )
    )
}
