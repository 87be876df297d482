/*
 * Wraps the TextFieldValue form of BasicTextField behind a plain string API, keeping cursor and
 * selection locally and reporting only text changes.
 */
package dk.tv2.android.core.designsystem.custom.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A [BasicTextField] over a plain string that puts the cursor after the last character whenever
 * the text is set from outside (say a restored search term), instead of at the start.
 */
@Composable
fun BasicTextFieldWithCursorAtEnd(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    singleLine: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        @Composable { innerTextField -> innerTextField() },
) {
    // The local value keeps the user's cursor and selection between recompositions; it starts with
    // the cursor after the last character.
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // When the caller's text differs from the local one, the caller's text wins with the cursor at
    // its end: value abc shows selection 3.
    val shown = if (fieldValue.text == value) fieldValue else TextFieldValue(value, TextRange(value.length))
    // Typing d after abc reports abcd. If the caller passes abcd back, the local cursor is kept;
    // if it keeps abc, the field shows abc with the cursor at the end. Moving only the cursor or
    // selection never calls onValueChange.
    BasicTextField(
        value = shown,
        onValueChange = {
            fieldValue = it
            if (it.text != value) onValueChange(it.text)
        },
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}
