/*
 * Draws a search header: a status-bar-height strip in the primary colour above a white app bar
 * with a back button and a single-line text field. Typed text stays local to the field and reaches
 * the caller only when the keyboard's search action fires, which also hides the keyboard. Focus
 * flows one way: a focus requester attached to the field is triggered once after the first
 * composition, and focus changes feed a flag that fades the clear button in and out. The back
 * button simply forwards to the caller's callback.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.editorial.R

/**
 * All parameters have defaults, so with none supplied the placeholder is empty and both back and
 * submit do nothing.
 */
@Composable
fun TopBarSearchView(
    placeholderText: String = "",
    onSubmitClick: (searchQuery: String) -> Unit = { },
    onNavigateBack: () -> Unit = { }
) {
    // Set only by the field's focus listener and read only by the clear button's visibility, so
    // the clear button shows exactly while the field holds focus.
    val isFocusedState = remember { mutableStateOf(false) }
    // Can be null where no keyboard controller is available, hence the safe call before hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the field across recompositions; the
    // launched effect below relies on that attachment.
    val focusRequester = remember { FocusRequester() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes the height of the status bar inset and fills it with the primary colour, so
        // content drawn behind the status bar does not show through above the white app bar.
        Spacer(
            Modifier
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .fillMaxWidth()
                .background(MaterialTheme.primary)
        )
        // The title is left empty and the text field is placed in the actions slot, where it fills
        // the remaining width beside the back icon.
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(
                    onClick = { onNavigateBack() },
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
                            contentDescription = stringResource(R.string.go_back),
                        )
                    }
                )
            },
            actions = {
                val textState = remember { mutableStateOf(TextFieldValue("")) }
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp)
                        .onFocusChanged { focusState ->
                            isFocusedState.value = focusState.isFocused
                        }
                        .focusRequester(focusRequester),
                    placeholder = { Text(placeholderText) },
                    trailingIcon = {
                        AnimatedVisibility(
                            visible = isFocusedState.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // Clearing resets the text to an empty value without submitting or
                            // moving focus, so the button stays visible and the caller is not
                            // notified.
                            IconButton(
                                onClick = { textState.value = TextFieldValue("") },
                                content = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_baseline_close_24),
                                        contentDescription = stringResource(R.string.clear_search),
                                    )
                                }
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        keyboardController?.hide()
                        onSubmitClick(textState.value.text)
                    }),
                    singleLine = true,
                    maxLines = 1,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = LocalContentColor.current.copy(LocalContentAlpha.current),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }
    // Keyed on Unit, so it runs once when this composable enters composition and not on
    // recomposition. Effects run after composition is applied, by which point the requester is
    // attached to the field. Focusing the field also makes the clear button appear straight away.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
