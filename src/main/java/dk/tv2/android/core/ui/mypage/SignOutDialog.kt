/*
 * Asks the user to confirm signing out and hands the choice to the caller's two callbacks; the
 * dialog never closes itself, so the caller decides when to stop showing it.
 */
package dk.tv2.android.core.ui.mypage

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun SignOutDialog(signOutClicked: () -> Unit, cancel: () -> Unit) {
    // Back presses and outside taps call cancel, the same as the Cancel button.
    AlertDialog(
        onDismissRequest = cancel,
        confirmButton = {
            TextButton(onClick = signOutClicked) {
                Text(text = "Sign out")
            }
        },
        dismissButton = {
            TextButton(onClick = cancel) {
                Text(text = "Cancel")
            }
        },
        title = { Text(text = "Are you sure you want to sign out?") },
        text = { Text(text = "You will have to enter your username and password again to sign back in.") }
    )
}
