/*
 * Keeps fixed pieces of UI as composable lambdas stored in object fields: a location edit icon,
 * and the search field's leading icon, trailing close icon and placeholder. Each lambda is built
 * once, when its object loads, and takes no parameters, so it can be passed unchanged wherever a
 * @Composable () -> Unit is expected.
 */
package dk.tv2.vejr.locations.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.material3.Icon as Icon3
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.vejr.R

internal object ComposableSingletons {

    internal object LocationListItem {
        /**
         * Padding comes before size, so the icon is drawn at 16dp inside a 48dp square (16dp on
         * each side). This one uses the material Icon, not the material3 one.
         */
        val lambda1: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_location_edit),
                "Edit",
                Modifier
                    .padding(16.dp)
                    .size(16.dp)
            )
        }
    }

    /**
     * In the close icon, size comes before padding, so it takes 24dp overall and the glyph gets
     * 16dp of width after the 8dp end padding.
     */
    internal object SearchTextField {
        // Leading search icon
        val lambda1: @Composable () -> Unit = {
            Icon3(
                painterResource(R.drawable.ic_continue_reading_search_bar_search),
                "Search",
                Modifier.padding(start = 8.dp),
                Color.Black.copy(0.5f)
            )
        }

        // Trailing close icon
        val lambda2: @Composable () -> Unit = {
            Icon3(
                Icons.Filled.Close,
                "Close",
                Modifier
                    .size(24.dp)
                    .padding(end = 8.dp)
            )
        }

        // Placeholder text
        val lambda3: @Composable () -> Unit = {
            Text(
                stringResource(R.string.search_hint),
                color = colorResource(id = R.color.continue_reading_search_bar_content),
                fontSize = FontSizes.small,
                fontFamily = tv2Regular
            )
        }
    }
}
