/*
 * Renders a vertically scrolling list of developer article titles, each followed by a divider, and
 * reports the tapped item through the supplied callback. A null list yields an empty padded column
 * instead of an error.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dk.tv2.android.core.domain.entity.section.DeveloperArticleItem
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.tv2Bold

@Composable
internal fun showDeveloperArticleList(list: List<DeveloperArticleItem>?, clickListener: (article: DeveloperArticleItem) -> Unit) {
    // Padding comes after verticalScroll, so it lies inside the scrolled content and scrolls with
    // it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each item emits a title and a divider, and spacedBy puts 10 dp between every child, so
        // consecutive titles sit 10 + 12 + 1 + 12 + 10 = 45 dp apart.
        list?.forEach {
            Text(
                text = it.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Hands back the whole item, not its index.
                        clickListener(it)
                    },
                fontSize = FontSizes.large,
                fontFamily = tv2Bold,
                lineHeight = 23.sp
            )

            Divider(
                Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
                color = colorResource(id = R.color.neutral_scale_400),
                thickness = 1.dp
            )
        }
    }
}
