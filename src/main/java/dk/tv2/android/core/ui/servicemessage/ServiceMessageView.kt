/*
 * Renders a service message as a Compose card: a white outer margin around a box tinted with the
 * content's hex background color, holding an optional close icon, a bold title, a grey detail text
 * and an optional action button. Both interactive elements report through the single
 * messageClickListener with a ServiceMessageViewData, which tells the caller whether the message
 * counts as dismissed and whether the deep-link button was tapped. ServiceMessagePreview feeds it
 * sample content for the tooling preview.
 */
package dk.tv2.android.core.ui.servicemessage

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.domain.entity.teaser.ServiceMessageContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes

@Composable
fun ServiceMessageView(
    content: ServiceMessageContent,
    messageClickListener: (ServiceMessageViewData) -> Unit
) {

    // The two backgrounds separated by 8dp of padding leave a white frame around the tinted box,
    // and the last 20dp padding spaces the contents inside it. parseColor gets "#" plus the stored
    // value, so backgroundColor is expected as hex without a leading hash, e.g. "336699" becomes
    // "#336699"; parseColor throws IllegalArgumentException for text it cannot read.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(8.dp)
            .background(Color(parseColor("#" + content.backgroundColor)))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Comparing with true treats null as not dismissable, so the close icon appears only for
        // an explicit true.
        if (content.isDismissable == true) {
            Image(
                painterResource(R.drawable.ic_close_grey),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.End)
                    .clickable {
                        // A dismissal carries the referenceId and no deep link, so the receiver
                        // can tell which message was closed.
                        messageClickListener.invoke(
                            ServiceMessageViewData(
                                content.referenceId,
                                isDismissed = true
                            )
                        )
                    })
        }
        // A null title or detail renders as an empty Text rather than being left out of the
        // column.
        Text(
            text = content.title ?: "",
            fontSize = FontSizes.medium,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            text = content.detail ?: "",
            color = colorResource(id = R.color.neutral_scale_700)
        )
        // The button is shown only for a non-empty deeplink. Its color falls back to the
        // primary_green resource when buttonBackgroundColor is null or empty; otherwise it is read
        // as hex in the same way as the card background.
        if (!content.deeplink.isNullOrEmpty()) {
            val buttonColor: Color =
                if (content.buttonBackgroundColor.isNullOrEmpty()) {
                    colorResource(id = R.color.primary_green)
                } else {
                    Color(parseColor("#" + content.buttonBackgroundColor))
                }

            // isDismissed is true only when isDismissable is explicitly false, so a true or null
            // flag reports the message as not dismissed after the tap. No referenceId is passed on
            // this path, only the deep link.
            Button(
                onClick = {
                    messageClickListener.invoke(
                        ServiceMessageViewData(
                            deepLink = content.deeplink,
                            isDismissed = content.isDismissable == false,
                            wasDeeplinkButtonClicked = true
                        )
                    )
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(25.dp))
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor)
            ) {
                // The label is always white and bold over the chosen button color; a null
                // actionText leaves the button without visible text.
                Text(
                    text = content.actionText ?: "",
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * The sample colors are hex strings without "#", matching the prefix the view adds before parsing.
 */
@Preview
@Composable
fun ServiceMessagePreview() {
    // Sample data for the preview only; the viewType value is not read by this view.
    ServiceMessageView(
        content = ServiceMessageContent(
            viewType = ViewItemType.AdView,
            referenceId = "referenceId",
            title = "A title",
            detail = "There are some details",
            actionText = "Action Text",
            deeplink = "deeplink",
            icon = "cloud",
            backgroundColor = "336699",
            buttonBackgroundColor = "224466",
            textColor = "000000",
            detailTextColor = "232323",
            buttonTextColor = "323232",
            isDismissable = true,
            position = 0
        ),
        messageClickListener = {})
}
