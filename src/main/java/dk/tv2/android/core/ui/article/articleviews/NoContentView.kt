/*
 * Shows a screen-filling placeholder for when there is no content: a tinted warning icon, a bold
 * heading, a centered message and a pill-shaped outlined retry button, stacked and centered. The
 * view keeps no state, and its only interaction is the button, which calls the caller's
 * clickListener, so the caller decides what retrying does. Colors are read from
 * MaterialTheme.coreCustomColorScheme, and the preview wraps the view in CorelibrariesTheme.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold

@Composable
fun ShowNoContentView(clickListener: () -> Unit) {
    // The outer Row fills all available space and centers its one child vertically, which puts the
    // content block in the middle of the screen height.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Column is full width but only as tall as its children, and it centers each child
        // horizontally. Children stack from the top as icon, spacer, heading, message, then
        // button.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.shareButtonIconTint)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.no_content),
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.medium,
                fontFamily = tv2Bold
            )
            // The padded Row keeps 64 dp clear on each side, so a long message wraps into a
            // narrower centered block. Its 32 dp bottom padding separates the message from the
            // button.
            Row(
                modifier = Modifier.padding(start = 64.dp, top = 8.dp, end = 64.dp, bottom = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.no_content_message),
                    color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                    textAlign = TextAlign.Center
                )
            }
            // A 50 percent corner radius rounds each corner by half the button's height, so the
            // ends stay pill-shaped at any label width. The transparent background leaves only the
            // 1 dp neutral400 border visible.
            OutlinedButton(
                onClick = { clickListener.invoke() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .wrapContentWidth(),
                shape = RoundedCornerShape(percent = 50),
                border = BorderStroke(1.dp, MaterialTheme.coreCustomColorScheme.neutral400),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            ) {
                Text(
                    text = stringResource(id = R.string.no_content_retry),
                    color = MaterialTheme.coreCustomColorScheme.checkFailureContainer
                )
            }
        }
    }
}

/**
 * The empty lambda means tapping retry in the preview does nothing.
 */
@Preview(showBackground = true)
@Composable
fun previewNoContentView() {
    CorelibrariesTheme {
        ShowNoContentView { }
    }
}
