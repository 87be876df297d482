/*
 * Renders a full-screen empty-state screen: a tinted warning icon, a bold heading, a centred
 * explanatory message and a pill-shaped outlined retry button. The text comes from shared string
 * resources, and the colours come from the TV2 colour scheme on MaterialTheme. The caller's
 * modifier is chained after fillMaxSize, so it can only add to the outer row. Tapping the button
 * simply calls onClick. A private preview renders the view inside the app theme.
 */
package dk.tv2.android.core.designsystem.custom.error

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews
import dk.tv2.android.core.designsystem.custom.tv2Bold

/**
 * onClick defaults to an empty lambda, so callers with no retry action still get a visible button
 * that does nothing.
 */
@Composable
fun NoContentView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The outer Row exists only to centre the column vertically. Because fillMaxSize comes before
    // then(modifier), the caller's padding or size limits narrow the full size instead of being
    // replaced by it.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon and rely on the
            // heading text that follows.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = MaterialTheme.TV2ColorScheme.charcoal),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.no_content),
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.medium,
                fontFamily = tv2Bold
            )

            // The 64dp horizontal padding narrows the message so longer text wraps into centred
            // lines. The 8dp top and 32dp bottom padding set the gaps to the heading and the
            // button.
            Row(
                modifier = Modifier
                    .padding(horizontal = 64.dp)
                    .padding(top = 8.dp, bottom = 32.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.no_content_message),
                    color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    textAlign = TextAlign.Center
                )
            }
            // OutlinedButton is given filled-button colours with a transparent container, so only
            // the 1dp neutral400 border shows. RoundedCornerShape(50) means 50 percent corners,
            // which gives fully rounded pill ends at any button height.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                border = BorderStroke(1.dp, MaterialTheme.TV2ColorScheme.neutral400),
                content = {
                    Text(
                        text = stringResource(id = R.string.try_again),
                        color = MaterialTheme.TV2ColorScheme.baseTextPrimary
                    )
                }
            )
        }
    }
}

@UiModePreviews
@Composable
private fun NoContentViewPreview() {
    // The view is wrapped in TV2NewsTheme so that the MaterialTheme lookups in NoContentView
    // resolve as they do inside the app.
    TV2NewsTheme(
        content = { NoContentView() }
    )
}
