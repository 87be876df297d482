/*
 * Shows a two-button permission prompt built on the Material 3 AlertDialog, with a shared label
 * helper for both buttons and a design-time preview. Callers supply a confirm callback and a
 * dismiss callback. The dialog never closes itself: it stays on screen while composed, so callers
 * must stop composing it from within those callbacks. The title and body are optional, and their
 * slots render nothing when null.
 */
package dk.tv2.android.core.designsystem.custom.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.bodyS
import dk.tv2.android.core.designsystem.custom.headingM

@Composable
fun PermissionDialog(
    onConfirmButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit,
    title: String? = null,
    text: String? = null
) {
    // onDismissRequest reuses the dismiss callback, so a back press or an outside tap is treated
    // the same as pressing the secondary button.
    AlertDialog(
        onDismissRequest = onDismissButtonClicked,

        confirmButton = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Int overload of RoundedCornerShape takes a percentage of the shorter side,
                // so 99 rounds the ends almost fully into a pill shape.
                Button(
                    onClick = { onConfirmButtonClicked() },
                    shape = RoundedCornerShape(99f),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.TV2ColorScheme.neutralMidnight)
                ) {
                    // Both button labels are fixed strings rather than parameters, so every caller
                    // shows the same wording.
                    ButtonText(text = "Tillad", textColor = TV2Colors.WHITE)
                }
            }
        },
        dismissButton = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    onClick = { onDismissButtonClicked() },
                    shape = RoundedCornerShape(99f),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.TV2ColorScheme.neutral200)
                ) {
                    ButtonText(text = "Ikke nu", textColor = MaterialTheme.TV2ColorScheme.neutralMidnight)
                }
            }
        },
        title = {
            if (title != null) {
                // When title is null, the slot lambda is still passed but composes nothing.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.headingM
                )
            }
        },
        text = {
            if (text != null) {
                Text(
                    text = text,
                    color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyS
                )
            }
        },
        shape = RoundedCornerShape(0.dp),
        containerColor = TV2Colors.WHITE,
        iconContentColor = MaterialTheme.TV2ColorScheme.neutralMidnight,
    )
}

/**
 * Kept internal so other composables in this module can render button labels with the same padding
 * and style.
 */
@Composable
internal fun ButtonText(text: String, textColor: Color, modifier: Modifier = Modifier) {
    // The fixed padding is applied before the caller's modifier, so any caller modifier acts
    // inside the 24 by 11 dp inset.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 11.dp)
            .then(modifier),
        color = textColor,
        style = MaterialTheme.typography.bodyS
    )
}

@Preview
@Composable
private fun PermissionDialogPreview() {
    // The body joins the same sentence twice with no space in between, which gives a long text for
    // checking how the dialog wraps over several lines.
    PermissionDialog(
        onConfirmButtonClicked = {},
        onDismissButtonClicked = {},
        title = "Tillad notifikationer",
        text =
            "Du skal give os lov, ellers sladrer jeg på to linjer plus det løse." +
                "Du skal give os lov, ellers sladrer jeg på to linjer plus det løse."
    )
}
