/*
 * A settings row with a title, an optional secondary description beneath it, and a themed switch
 * at the far end, plus two previews. The switch reads a locally remembered toggle state. Each user
 * flip writes the new value into that state and then passes it to onClick, so the caller can store
 * it and later hand it back as isEnabled. All colors come from the core custom color scheme.
 */
package dk.tv2.android.core.ui.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun SelectorRow(
    title: String,
    isEnabled: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String = "",
) {
    // The toggle state is seeded from isEnabled and re-seeded whenever isEnabled changes; between
    // such changes the switch shows its own last value.
    val isToggled = remember(isEnabled) { mutableStateOf(isEnabled) }

    // The first padding is applied before the background, so a 12dp horizontal margin stays
    // uncoloured while the second 12dp insets the content inside the coloured area; the height
    // stays 50dp whether or not a description is shown.
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .background(MaterialTheme.coreCustomColorScheme.elevationsPrimary)
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth()
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(
                text = title,
                modifier = Modifier,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = 15.sp,
                fontFamily = tv2Medium
            )
            // Only the empty default hides the description; a string of spaces is not empty and is
            // still laid out.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier,
                    color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
                    fontSize = 13.sp,
                    fontFamily = tv2Regular
                )
            }
        }

        // The handler is remembered per state holder and onClick, so it is rebuilt only when
        // isEnabled changes (giving a new holder) or the caller passes a new onClick.
        Switch(
            checked = isToggled.value,
            onCheckedChange = remember(isToggled, onClick) {
                { newState ->
                    isToggled.value = newState
                    // Local state is set before the callback, so the switch moves at once. For
                    // example, with isEnabled true a flip sets isToggled to false and calls
                    // onClick(false); if the parent then passes false, the state is re-seeded to
                    // the same value.
                    onClick(newState)
                }
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.coreCustomColorScheme.neutralWhite,
                checkedTrackColor = MaterialTheme.coreCustomColorScheme.semanticsSuccess,
                uncheckedThumbColor = MaterialTheme.coreCustomColorScheme.shareButtonIconTint,
                uncheckedTrackColor = MaterialTheme.coreCustomColorScheme.neutral300,
                uncheckedBorderColor = MaterialTheme.coreCustomColorScheme.neutral500
            )
        )
    }
}

/**
 * Shows the single-line layout with the switch on.
 */
@Preview
@Composable
fun SelectorRowPreview() {
    CorelibrariesTheme {
        Surface {
            SelectorRow(
                title = "Fodbold",
                isEnabled = true,
                onClick = {}
            )
        }
    }
}

/**
 * Shows the two-line layout with the switch off.
 */
@Preview
@Composable
fun SelectorRowWithDescriptionPreview() {
    CorelibrariesTheme {
        Surface {
            SelectorRow(
                title = "Breaking",
                isEnabled = false,
                onClick = {},
                description = "Modtag notifikationer på breaking nyheder"
            )
        }
    }
}
