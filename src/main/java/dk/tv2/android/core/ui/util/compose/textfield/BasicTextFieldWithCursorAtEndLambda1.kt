package dk.tv2.android.core.ui.util.compose.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable

// Default decoration: draws the inner text field without any extra decoration.
@Composable
@NonRestartableComposable
internal fun BasicTextFieldWithCursorAtEndDecorationBox(
    innerTextField: @Composable () -> Unit
) = innerTextField()
