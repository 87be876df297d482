/*
 * Shows a notification-permission alert dialog only while the caller's isShown flag is true.
 * Nothing here changes that flag, so the caller must clear it from onConfirm or onDismiss to hide
 * the dialog. Both buttons share one rounded shape and one button color. A tap outside the dialog
 * or a back press also calls onDismiss.
 */
package dk.tv2.android.core.ui.mypage.notification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R

@Composable
fun CoreNotificationPermissionDialog(
    isShown: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before AlertDialog emits nothing, so with isShown false the dialog leaves
    // composition entirely.
    if (!isShown) {
        return
    }
    // One shape instance is reused by both buttons so their corners match.
    val shape = RoundedCornerShape(10.dp)
    val containerColor = colorResource(R.color.dialog_background)
    val iconColor = colorResource(R.color.dialog_icon)
            AlertDialog(
        modifier = modifier,
        containerColor = containerColor,
        iconContentColor = iconColor,
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(colorResource(R.color.dialog_button))
            ) {
                Text(text = stringResource(id = R.string.my_page_notification_permission_dialog_cancel_button_text))
            }
        },
        dismissButton = {
            Button(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
            colors = ButtonDefaults.buttonColors(colorResource(R.color.dialog_button)),
                onClick = onConfirm
            ) {
                Text(text = stringResource(id = R.string.my_page_notification_permission_dialog_confirm_button_text))
            }
        },
        icon = {
            Icon(imageVector = Icons.Filled.Notifications, contentDescription = null)
        },
        title = {
            Text(text = stringResource(id = R.string.my_page_notification_permission_dialog_title))
        },
        text = {
            Text(text = stringResource(id = R.string.my_page_notification_permission_dialog_text))
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun NotificationPermissionDialogPreview() {
    // isShown must be true here, or the early return would leave the preview blank.
    CoreNotificationPermissionDialog(
        isShown = true,
        onConfirm = {},
        onDismiss = {},
    )

}
