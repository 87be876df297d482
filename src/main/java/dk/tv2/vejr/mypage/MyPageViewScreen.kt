package dk.tv2.vejr.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.util.extension.findActivity

/**
 * My page as lists of items under their section titles; an item opens what its tag names, and
 * the app version closes the page.
 */
@Composable
fun MyPageViewScreen(
    navigator: DestinationsNavigator,
    viewModel: MyPageViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) { viewModel.onViewReady(context) }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        viewModel.pageSections.forEach { (sectionTitle, rows) ->
            item {
                Text(sectionTitle, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
            }
            items(rows) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            viewModel.onItemSelected(navigator, row.analyticsTitle, context.findActivity() as MainActivity)
                        }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    row.iconId?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
                    Column(modifier = Modifier.padding(start = 16.dp)) {
                        Text(row.title)
                        row.description?.let { Text(it) }
                    }
                }
                Divider()
            }
        }
        item { Text(viewModel.appVersion, modifier = Modifier.padding(16.dp)) }
    }
}
