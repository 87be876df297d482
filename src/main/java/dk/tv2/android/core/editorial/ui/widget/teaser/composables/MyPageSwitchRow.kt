/*
 * Renders a settings-style row with a title and an optional subtitle on the left and a themed
 * Switch on the right. The checked state is held by the caller: the row shows isChecked and passes
 * each toggle to onCheckedChange without storing anything itself. Two private helpers style the
 * title and subtitle, and the subtitle helper draws nothing when its text is blank. A preview
 * shows one checked row with both lines inside the app theme.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews

@Composable
fun MyPageSwitchRow(
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
) {
    // The minimum height is applied before the caller's modifier, and the background comes last so
    // it fills the final size. A subtitle of only whitespace counts as blank, so the row stays at
    // 56dp.
    Row(
        // Taller minimum height when a subtitle line is shown
        modifier = Modifier
            .heightIn(min = if (subtitle.isBlank()) 56.dp else 72.dp)
            .then(modifier)
            .background(MaterialTheme.TV2ColorScheme.elevationsPrimary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the switch leaves free, so a long title
        // is cut off rather than pushing the switch out of the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
        ) {
            SwitchRowTitle(
                text = title,
                modifier = Modifier.fillMaxWidth(),
            )
            SwitchRowSubtitle(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
        // Only the enabled thumb, track and unchecked border colours are overridden here. Any
        // other switch colours keep the SwitchDefaults values.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = TV2Colors.WHITE,
                checkedTrackColor = MaterialTheme.TV2ColorScheme.semanticLightSuccess,
                uncheckedThumbColor = MaterialTheme.TV2ColorScheme.charcoal,
                uncheckedTrackColor = MaterialTheme.TV2ColorScheme.neutral300,
                uncheckedBorderColor = MaterialTheme.TV2ColorScheme.neutral500,
            ),
        )
    }
}

@Composable
private fun SwitchRowTitle(text: String, modifier: Modifier = Modifier) {
    // With wrapping off and one line allowed, the title never adds height to the row.
    TV2Text(
        text = text,
        style = TV2TextStyle.Marker(FontSize.Small),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        softWrap = false,
        maxLines = 1,
    )
}

@Composable
private fun SwitchRowSubtitle(text: String, modifier: Modifier = Modifier) {
    // This uses the same isBlank test as the row height, so the 72dp minimum applies only when
    // this text is drawn.
    if (text.isBlank()) return
    TV2Text(
        text = text,
        style = TV2TextStyle.Marker(FontSize.SmallX),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
        maxLines = 2,
    )
}

@UiModeNoSystemPreviews
@Composable
private fun SwitchRowPreview() {
    TV2NewsTheme {
        MyPageSwitchRow(
            title = "Secret wish",
            subtitle = "I have wishes but I'm not telling what",
            isChecked = true,
            onCheckedChange = {},
        )
    }
}
