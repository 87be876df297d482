/*
 * Renders a single-line, rounded text field with an optional leading icon, placeholder and
 * trailing icon, and reports taps to the caller. Value and edits pass straight through to
 * BasicTextFieldWithCursorAtEnd, which draws the surrounding row in its decoration box. One
 * interaction source is shared with that field so that a coroutine can watch its press events and
 * call onTextFieldClick.
 */
package dk.tv2.android.core.ui.util.compose.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import dk.tv2.android.core.designsystem.custom.textfield.BasicTextFieldWithCursorAtEnd
import dk.tv2.android.core.ui.R

@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onTextFieldClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholderText: @Composable (() -> Unit)? = null,
    cursorBrush: SolidColor = SolidColor(MaterialTheme.colorScheme.primary),
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Remembered so the same source survives recomposition, because the field emits into it and
    // the effect below reads from it.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextFieldWithCursorAtEnd(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.clip(RoundedCornerShape(10.dp))
                    .background(color = colorResource(R.color.continue_reading_search_bar_container)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                leadingIcon?.invoke()

                // Add some spacing between the leading icon and the input field
                Spacer(Modifier.width(6.dp))

                // weight(1f) gives the text area all the width left after the icons and spacer,
                // which keeps the trailing icon at the right edge.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder shows only while value is empty. innerTextField is drawn
                    // after it in the same TopStart box, so the cursor sits over the placeholder.
                    if (value.isEmpty() && placeholderText != null) {
                        placeholderText()
                    }

                    innerTextField()
                }

                trailingIcon?.invoke()
            }
        },
    )

    val isPressed = interactionSource.collectIsPressedAsState()
    // The key is the State object, not its Boolean value, so the collector is not restarted on
    // each press. Only a Release fires the click, so a press that ends in Cancel, such as a drag
    // off the field, is ignored.
    LaunchedEffect(isPressed) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                onTextFieldClick()
            }
        }
    }
}
