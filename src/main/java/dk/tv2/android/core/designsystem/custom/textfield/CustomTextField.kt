/*
 * Builds a single-line, rounded text field with optional leading and trailing icons and a
 * placeholder, wrapping BasicTextFieldWithCursorAtEnd. One remembered interaction source is passed
 * to the text field and also watched here, so completed taps on the field call onTextFieldClick.
 */
package dk.tv2.android.core.designsystem.custom.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.primary

@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onTextFieldClick: () -> Unit = {},
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholderText: @Composable (() -> Unit)? = null,
    cursorBrush: SolidColor = SolidColor(MaterialTheme.primary),
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Remembered so the same instance survives recomposition; the collector below only sees
    // presses from the source the field was given.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextFieldWithCursorAtEnd(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
    ) {
        Row(modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.continue_reading_search_bar_container)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.invoke()
            // Added even without a leading icon, so the text is always inset 6dp from the start
            // edge.
            Spacer(modifier = Modifier.width(6.dp))
            // Weight 1 lets this box fill the width left by the icons, so a trailing icon stays at
            // the end.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The placeholder and the inner field share the TopStart origin, and the field is
                // drawn after it, so it sits on top.
                if (value.isEmpty()) {
                    placeholderText?.invoke()
                }
                it()
            }
            trailingIcon?.invoke()
        }
    }

    val isPressed = interactionSource.collectIsPressedAsState()
    // Forward taps on the field to onTextFieldClick.
    LaunchedEffect(isPressed) {
        interactionSource.interactions.collect {
            // Only Release counts, so a press that ends in Cancel does not fire the callback.
            if (it is PressInteraction.Release) {
                onTextFieldClick()
            }
        }
    }
}
