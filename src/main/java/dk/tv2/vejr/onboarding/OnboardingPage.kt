/*
 * Lays out one onboarding step, which every onboarding screen composes with its own texts and
 * callbacks. The orientation is set to portrait before the content. The column is centred, so
 * short texts sit in the middle of the screen. The choice line is composed only when a choice is
 * given.
 */
package dk.tv2.vejr.onboarding

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The common layout of the onboarding steps, in portrait: a title, a text, an optional line with
 * the current choice, a main button and a secondary button.
 */
@Composable
internal fun OnboardingPage(
    title: String,
    text: String,
    choice: String?,
    primaryButton: String,
    onPrimaryClick: () -> Unit,
    secondaryButton: String,
    onSecondaryClick: () -> Unit,
) {
    // Each onboarding step asks for portrait through LockScreenOrientation, so the layout is only
    // composed in that orientation.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 16.dp))
        // With a null choice the line is skipped entirely, so no empty gap is left between the
        // text and the buttons.
        choice?.let { Text(it, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 16.dp)) }
        // The main action is a filled button and the secondary one a text button. Both span the
        // full width, so they line up under the centred text.
        Button(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth()) { Text(primaryButton) }
        TextButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth()) { Text(secondaryButton) }
    }
}
