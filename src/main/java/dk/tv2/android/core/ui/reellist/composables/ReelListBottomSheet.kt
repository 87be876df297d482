/*
 * Shows a reel's details in a modal bottom sheet: a header row with an optional label, an optional
 * timestamp and a chevron button, then an optional description and an optional call-to-action
 * button. ReelListBottomSheet owns the sheet state and one dismiss lambda. That lambda is passed
 * down through ReelBottomSheetContent to the info box's chevron, so swiping, tapping outside and
 * the chevron all close the sheet the same way. Whether the sheet is shown depends only on the
 * caller's isShown flag, and onClose is how the caller learns to clear it. Each null text is
 * skipped, and the button is also skipped when its text is blank.
 */
package dk.tv2.android.core.ui.reellist.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular
import kotlinx.coroutines.launch

/**
 * The caller must set isShown to false in onClose, because nothing in this file resets it.
 * labelColor goes unchanged to InfoBoxLabel, and dateText becomes the timestamp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReelListBottomSheet(
    isShown: Boolean,
    dateText: String?,
    description: String?,
    ctaButtonText: String?,
    labelText: String?,
    labelColor: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onCTAButtonClick: () -> Unit = {},
) {
    // With skipPartiallyExpanded the sheet opens fully expanded, and hide() goes straight to
    // hidden with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // hide() suspends until the slide-down animation ends, and only then is onClose called. If the
    // order were reversed, the caller would drop the sheet from composition before it could
    // animate out.
    val onDismissRequest: () -> Unit = {
        scope.launch {
            sheetState.hide()
            onClose()
        }
    }

    // When isShown is false the sheet is not composed at all, while the state remembered above
    // persists between toggles.
    if (isShown) {
        // With no drag handle and zero window insets, the sheet adds no top handle or system-bar
        // padding, so the bottom spacing comes only from CTAButtonView.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.then(modifier),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = MaterialTheme.coreCustomColorScheme.baseNavigationBackground,
            contentColor = MaterialTheme.coreCustomColorScheme.baseNavigationBackground,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) { ReelBottomSheetContent(labelText, labelColor, dateText, description,
            ctaButtonText, onMinimizeButtonClick = onDismissRequest, onCTAButtonClick = onCTAButtonClick) }
    }
}

/**
 * The column scrolls vertically, so a long description scrolls inside the sheet.
 */
@Composable
internal fun ReelBottomSheetContent(
    labelText: String?,
    labelColor: String,
    timestamp: String?,
    description: String?,
    ctaButtonText: String?,
    onMinimizeButtonClick: () -> Unit = {},
    onCTAButtonClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.baseNavigationBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // onMinimizeButtonClick is passed by position as the info box's fifth parameter,
        // onDismiss.
        ReelListBottomSheetInfoBox(
            labelText = labelText,
            labelColor = labelColor,
            timestamp = timestamp,
            description = description,
            onMinimizeButtonClick,
        )

        CTAButtonView(ctaButtonText, onCTAButtonClick)
    }
}

@Composable
private fun CTAButtonView(
    ctaButtonText: String?,
    onCTAButtonClick: () -> Unit = {}
) {
    // The padded row is laid out even when the button is hidden, so the sheet always keeps 24 + 72
    // = 96dp below the info box.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 72.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The button is only shown when there is text for it
        if (ctaButtonText.isNullOrBlank().not()) {
            // The non-null assertion holds because the blank check above already rules out null.
            CTAButton(ctaButtonText!!, onCTAButtonClick)
        }
    }
}

@Composable
private fun CTAButton(
    text: String,
    onClick: () -> Unit = {}
) {
    // The content padding is zero, so the width comes from the text's own 24dp side padding. A
    // 40dp corner radius on a 40dp height exceeds the 20dp half-height, which gives fully round
    // ends.
    Button(
        onClick = onClick,
        modifier = Modifier.height(40.dp),
        elevation = null,
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.coreCustomColorScheme.neutralMidnight,
            contentColor = MaterialTheme.coreCustomColorScheme.neutralWhite
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // An explicit color on Text overrides the neutralWhite content color set on the button.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = MaterialTheme.coreCustomColorScheme.elevationsBackground,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium,
        )
    }
}

@Composable
private fun ReelListBottomSheetInfoBox(
    labelText: String?,
    labelColor: String,
    timestamp: String?,
    description: String?,
    onDismiss: () -> Unit = {},
) {
    // The box is at least 80dp tall even when it holds only the chevron, and shorter content is
    // centred vertically inside it.
    Column(
        modifier =
        Modifier
            .defaultMinSize(minHeight = 80.dp)
            .background(MaterialTheme.coreCustomColorScheme.baseNavigationBackground)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The label and the timestamp are checked separately; when both are null, the row
            // holds only the spacer and the chevron.
            if (labelText != null) {
                InfoBoxLabel(labelText, labelColor)
            }
            if (timestamp != null) {
                InfoBoxTimestampText(timestamp)
            }
            // The weighted spacer takes all leftover width, which pushes the chevron to the right
            // edge.
            Spacer(Modifier.weight(1f))
            MinimizeButton(onClick = onDismiss)
        }
        // A null description also drops its 12dp top gap.
        if (description != null) {
            InfoBoxDescription(description = description)
        }
    }
}

@Composable
private fun InfoBoxDescription(description: String) {
    // fontFamily is given separately to Text and merged with this style.
    val style = TextStyle(
        color = MaterialTheme.coreCustomColorScheme.editorialLayoutLightTitle,
        fontSize = FontSizes.small
    )
    Text(
        description, modifier = Modifier.padding(top = 12.dp),
        fontFamily = tv2Regular,
        style = style
    )
}

@Composable
private fun MinimizeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier is applied after the fixed size and background but before the click
    // handler. A 100dp radius on a 28dp box gives a circle.
    Box(
        modifier = Modifier
            .size(28.dp)
            .background(
                MaterialTheme.coreCustomColorScheme.neutral200,
                shape = RoundedCornerShape(100.dp)
            )
            .then(modifier)
            .noRippleClickable(
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // This fixed string is the label announced by accessibility services for the chevron.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_down),
            contentDescription = "Læs mere",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color = MaterialTheme.coreCustomColorScheme.neutralMidnight)
        )
    }
}

@Preview(showBackground = true, name = "Reel List Bottom Sheet")
@Composable
private fun BottomSheetContentPreview() {
    Column {
        CorelibrariesTheme(true) {
        }
    }
}

/**
 * Renders the chevron button alone with a no-op click.
 */
@Preview(showBackground = true, name = "Minimize Button")
@Composable
private fun MinimizeButtonPreview() {
    MinimizeButton(onClick = {})
}
