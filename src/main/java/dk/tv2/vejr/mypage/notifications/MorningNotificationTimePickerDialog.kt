/*
 * Shows the morning hours as rows from 04:00 to 11:00, with the current hour in bold. Tapping a
 * row sends that hour back through resultNavigator, and the settings screen turns it into an
 * action.
 */
package dk.tv2.vejr.mypage.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dk.tv2.vejr.R

/**
 * Picks the hour of the morning push; the picked hour goes back to the notification settings.
 */
@Composable
fun MorningNotificationTimePickerDialog(
    hour: Int,
    resultNavigator: ResultBackNavigator<Int>,
) {
    Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
        Text(stringResource(R.string.notification_morning_time), fontWeight = FontWeight.Bold)
        LazyColumn(
            state = rememberLazyListState(initialFirstVisibleItemIndex = (hour - 2).coerceAtLeast(0)),
            modifier = Modifier.heightIn(max = 320.dp)
        ) {
            items(MORNING_HOURS) { candidate ->
                Text(
                    text = "%02d:00".format(candidate),
                    fontWeight = if (candidate == hour) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { resultNavigator.navigateBack(result = candidate) }
                        .padding(12.dp)
                )
            }
        }
    }
}

/**
 * Inclusive range: the eight hours 4 through 11.
 */
private val MORNING_HOURS = (4..11).toList()
