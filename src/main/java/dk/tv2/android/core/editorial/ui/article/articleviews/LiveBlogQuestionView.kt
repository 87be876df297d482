/*
 * Renders a collapsible box in a live blog where a reader can send a question. A header row
 * toggles expansion. Below it, logged-in readers get a name and question form, and everyone else
 * gets log-in and register prompts. The entry composable collects the view model's state flow and
 * passes that snapshot down. User actions go back out as LiveBlogQuestionState events through
 * onEvent, so the view model owns expansion, sending, validity and shake state. A separate effect
 * watches state.event and calls onEventHandled whenever it changes to a non-null event. The form
 * pieces below are stateless apart from each text field's own focus flag.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.R
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.compose.shake
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionViewModel

/**
 * The view model comes from hiltViewModelScoped, whose creation callback hands item to the
 * assisted factory. After that, the UI reads state.item rather than the item parameter, so what is
 * drawn follows the view model's state and not the argument directly.
 */
@Composable
fun LiveBlogQuestionView(
    item: LiveBlogQuestionContent,
    modifier: Modifier = Modifier,
    viewModel: LiveBlogQuestionViewModel = hiltViewModelScoped(
        creationCallback = { factory: LiveBlogQuestionViewModel.Companion.LiveBlogQuestionViewModelFactory ->
            factory.create(item)
        },
    ),
) {
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes both the content and the event handler below.
    val state by viewModel.state.collectAsState()
    // Every callback in the content funnels into viewModel.onEvent, so the content never changes
    // state by itself.
    LiveBlogQuestionAccordionViewContent(
        state = state,
        onEvent = viewModel::onEvent,
        modifier = modifier,
    )

    // Draws nothing. It only acknowledges the event carried in the same state snapshot.
    LiveBlogQuestionBottomSheetEventHandler(
        event = state.event,
        onEventHandled = viewModel::onEventHandled,
    )
}

/**
 * Each non-null event, whatever its type, leads to the same onEventHandled call, and null does
 * nothing. As a result, no event launches a sheet, navigation or other side effect here; the
 * effect only reports that the current event was seen.
 */
@Composable
private fun LiveBlogQuestionBottomSheetEventHandler(
    event: LiveBlogQuestionState.Event?,
    onEventHandled: () -> Unit,
) {
    // Keyed on event, the block relaunches only when event is not equal to the previous value.
    // Sending the same singleton event twice in a row without another value in between does not
    // run it again.
    LaunchedEffect(event) {
        when (event) {
            // Null is the idle case and leaves state untouched.
            null -> Unit

            // Toggle, like every branch below, is only acknowledged here.
            LiveBlogQuestionState.Toggle -> onEventHandled()

            LiveBlogQuestionState.Hide -> onEventHandled()

            LiveBlogQuestionState.Submit -> onEventHandled()

            is LiveBlogQuestionState.UpdateName -> onEventHandled()

            is LiveBlogQuestionState.UpdateQuestion -> onEventHandled()

            // The shake-finish event is acknowledged the same way as user input.
            LiveBlogQuestionState.SubmitShakeFinish -> onEventHandled()

            LiveBlogQuestionState.ClearNameError -> onEventHandled()

            LiveBlogQuestionState.ClearQuestionError -> onEventHandled()

            is LiveBlogQuestionState.LogIn -> onEventHandled()

            is LiveBlogQuestionState.Register -> onEventHandled()
        }
    }
}

@Composable
private fun LiveBlogQuestionAccordionViewContent(
    state: LiveBlogQuestionState,
    onEvent: (LiveBlogQuestionState.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An inactive item renders nothing at all, not even the header, and the return happens before
    // the activity lookup.
    if (!state.item.isActive) return
    // The activity is resolved on each composition and captured into the LogIn and Register
    // events, because those events carry it to the view model.
    val activity = LocalContext.current.findActivity()

    // Both paddings come before background, so the 12dp sides and 16dp top stay outside the
    // coloured panel. The caller's modifier is chained after background and therefore acts inside
    // the panel.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = 16.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.TV2ColorScheme.elevationsPrimary)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header is drawn whether or not the reader is logged in, and its click only emits
        // Toggle.
        LiveBlogQuestionTopRow(
            isExpanded = state.isExpanded,
            title = state.item.title,
            onClick = { onEvent(LiveBlogQuestionState.Toggle) },
            modifier = Modifier.padding(horizontal = 12.dp),
        )

        // Comparing with true sends both false and null to the logged-out branch. Crossfade
        // animates between the two branches when that boolean flips.
        Crossfade(state.isLoggedIn == true) { isLoggedIn ->
            if (isLoggedIn) {
                // Both branches take isShown from isExpanded, so collapsing hides the body while
                // the header stays.
                LiveBlogQuestionLoggedInView(
                    isShown = state.isExpanded,
                    isSending = state.isSending,
                    isSubmitButtonShaking = state.isSubmitButtonShaking,
                    submitButtonTitle = state.submitButtonTitle,
                    name = state.name,
                    isValidName = state.isValidName,
                    question = state.question,
                    isValidQuestion = state.isValidQuestion,
                    onSubmit = { onEvent(LiveBlogQuestionState.Submit) },
                    onHide = { onEvent(LiveBlogQuestionState.Hide) },
                    onSubmitShakeFinish = { onEvent(LiveBlogQuestionState.SubmitShakeFinish) },
                    onNameValueChange = { onEvent(LiveBlogQuestionState.UpdateName(it)) },
                    onNameErrorClear = { onEvent(LiveBlogQuestionState.ClearNameError) },
                    onQuestionValueChange = { onEvent(LiveBlogQuestionState.UpdateQuestion(it)) },
                    onQuestionErrorClear = { onEvent(LiveBlogQuestionState.ClearQuestionError) },
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            } else {
                // No modifier is passed here, so unlike the form this branch gets no 12dp side
                // padding from its parent. Its texts pad themselves, while the image spans the
                // full panel width.
                LiveBlogQuestionLoggedOutView(
                    isShown = state.isExpanded,
                    onLogInClick = { onEvent(LiveBlogQuestionState.LogIn(activity)) },
                    onRegisterClick = { onEvent(LiveBlogQuestionState.Register(activity)) },
                )
            }
        }
    }
}

/**
 * Shows a full-width illustration, a headline, a short description and two stacked buttons. Log in
 * uses the branded style and register the secondary style. Clicks only call the given callbacks.
 */
@Composable
private fun LiveBlogQuestionLoggedOutView(
    isShown: Boolean,
    onLogInClick: () -> Unit,
    onRegisterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Expanding from Top and shrinking towards Top makes the body unfold downward from under the
    // header and fold back up into it.
    AnimatedVisibility(
        visible = isShown,
        modifier = modifier,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth with ContentScale.Crop scales the image to the panel width and crops
            // whatever overflows. A null description marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.img_live_blog_question),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop,
            )
            // The 12dp horizontal padding lines the headline up with the header text, which is not
            // inset by the parent here.
            TV2Text(
                text = stringResource(id = R.string.live_blog_question_logged_out_headline),
                style = TV2TextStyle.Heading(fontSize = FontSize.Medium),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 12.dp),
            )
            TV2Text(
                text = stringResource(id = R.string.live_blog_question_logged_out_description),
                style = TV2TextStyle.Compact(
                    fontSize = FontSize.Small,
                ),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 12.dp),
            )
            // Centred on its own through align, while the texts above keep the column's Start
            // alignment.
            TV2Button(
                text = stringResource(id = R.string.live_blog_question_logged_out_log_in),
                style = TV2ButtonStyle.Branded,
                size = TV2ButtonSize.Medium,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                onClick = onLogInClick,
            )
            // The 24dp bottom padding is the only spacing below the last button, closing the
            // expanded section.
            TV2Button(
                text = stringResource(id = R.string.live_blog_question_logged_out_register),
                style = TV2ButtonStyle.Secondary,
                size = TV2ButtonSize.Medium,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(bottom = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                onClick = onRegisterClick,
            )
        }
    }
}

/**
 * Holds no state of its own. Every value and validity flag comes in as a parameter, and every
 * change goes out as a callback. Both fields share onSubmit, so the keyboard's Done action in
 * either field submits just like the button.
 */
@Composable
private fun LiveBlogQuestionLoggedInView(
    isShown: Boolean,
    isSending: Boolean,
    isSubmitButtonShaking: Boolean,
    submitButtonTitle: String,
    name: String,
    isValidName: Boolean,
    question: String,
    isValidQuestion: Boolean,
    onSubmit: () -> Unit,
    onHide: () -> Unit,
    onSubmitShakeFinish: () -> Unit,
    onNameValueChange: (String) -> Unit,
    onNameErrorClear: () -> Unit,
    onQuestionValueChange: (String) -> Unit,
    onQuestionErrorClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the same top-anchored expand and shrink as the logged-out view, so switching branches
    // keeps the same motion.
    AnimatedVisibility(
        visible = isShown,
        modifier = modifier,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Focusing the name field calls onNameErrorClear, so the error line goes away as soon
            // as the reader returns to fix it.
            LiveBlogQuestionTextField(
                value = name,
                onValueChange = onNameValueChange,
                onSubmit = onSubmit,
                onTextFieldFocused = onNameErrorClear,
                placeholder = stringResource(id = R.string.live_blog_question_name_placeholder),
                error = stringResource(id = R.string.live_blog_question_name_error),
                singleLine = true,
                isValid = isValidName,
                modifier = Modifier.padding(top = 16.dp),
            )
            // The question field is multi-line but still uses the default capitalize = true, so
            // its keyboard also capitalises words.
            LiveBlogQuestionTextField(
                value = question,
                onValueChange = onQuestionValueChange,
                onSubmit = onSubmit,
                onTextFieldFocused = onQuestionErrorClear,
                placeholder = stringResource(id = R.string.live_blog_question_question_placeholder),
                error = stringResource(id = R.string.live_blog_question_question_error),
                singleLine = false,
                isValid = isValidQuestion,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The close icon emits Hide, which is a separate event from the header's Toggle.
                // The 40dp end padding spaces it from the submit button.
                TextButton(
                    onClick = onHide,
                    modifier = Modifier.padding(end = 40.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    )
                }
                // Shaking and sending both come from the view model. The button reports the end of
                // its shake so that state can be reset.
                SubmitButton(
                    title = submitButtonTitle,
                    isSending = isSending,
                    isShaking = isSubmitButtonShaking,
                    onClick = onSubmit,
                    onShakeFinish = onSubmitShakeFinish,
                )
            }
        }
    }
}

/**
 * Modifier order matters here. The 4dp padding and the 56dp height apply first, then the caller's
 * padding, and the click handler last. The whole row, title and chevron included, is one click
 * target inside those paddings.
 */
@Composable
private fun LiveBlogQuestionTopRow(
    isExpanded: Boolean,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .fillMaxWidth()
            .height(56.dp)
            .then(modifier)
            .noRippleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is pushed to the start and the chevron to the end by SpaceBetween.
        TV2Text(
            text = title,
            style = TV2TextStyle.Marker(fontSize = FontSize.Medium),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        )
        // The chevron points up while expanded and down while collapsed. The content description
        // switches with it so accessibility services announce the action a tap would take.
        Icon(
            painter = painterResource(
                id = if (isExpanded) {
                    R.drawable.chevron_up
                } else {
                    R.drawable.chevron_down
                },
            ),
            contentDescription = if (isExpanded) "Collapse" else "Expand",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        )
    }
}

/**
 * A Box overlays the title and cancel button, so the title stays centred on the full width no
 * matter how wide the button is.
 */
@Composable
private fun LiveBlogQuestionTopRow(
    title: String,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        LiveBlogQuestionTopRowTitle(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = title,
        )
        // CenterEnd pins the button to the right edge over the same row as the title.
        LiveBlogQuestionTopRowCancelTextButton(
            modifier = Modifier.align(alignment = Alignment.CenterEnd),
            onClick = onCancelButtonClick,
        )
    }
}

/**
 * An icon-only text button whose click is passed straight through. The null description makes the
 * icon decorative.
 */
@Composable
private fun LiveBlogQuestionTopRowCancelTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        modifier = Modifier.then(modifier),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        )
    }
}

/**
 * A bold title at the mediumSmall size in the primary text colour. The caller's modifier supplies
 * its alignment.
 */
@Composable
private fun LiveBlogQuestionTopRowTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = Modifier.then(modifier),
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontSize = FontSizes.mediumSmall,
            fontFamily = tv2Bold,
        ),
    )
}

/**
 * A themed OutlinedTextField with a floating label and an icon-prefixed error line. The colors
 * default is built from the single colour parameters, so each one covers every field state it is
 * used for. If colors is passed explicitly, those parameters no longer affect the field's colours,
 * although labelColor still styles the label text directly. Supporting-text colours are all
 * errorColor because that slot only ever shows an error. Done on the keyboard calls onSubmit.
 */
@Composable
private fun LiveBlogQuestionTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onTextFieldFocused: () -> Unit,
    placeholder: String,
    error: String,
    singleLine: Boolean,
    isValid: Boolean,
    modifier: Modifier = Modifier,
    capitalize: Boolean = true,
    textColor: Color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
    borderColor: Color = MaterialTheme.TV2ColorScheme.neutral400,
    errorColor: Color = MaterialTheme.TV2ColorScheme.semanticsErrorAccent,
    cursorColor: Color = MaterialTheme.TV2ColorScheme.primaryRed,
    placeholderColor: Color = MaterialTheme.TV2ColorScheme.neutral400,
    labelColor: Color = MaterialTheme.TV2ColorScheme.neutral500,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = textColor,
        errorTextColor = textColor,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = cursorColor,
        errorCursorColor = cursorColor,
        focusedBorderColor = borderColor,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = borderColor,
        errorBorderColor = errorColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = labelColor,
        disabledLabelColor = labelColor,
        errorLabelColor = labelColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = placeholderColor,
        errorPlaceholderColor = placeholderColor,
        focusedSupportingTextColor = errorColor,
        unfocusedSupportingTextColor = errorColor,
        disabledSupportingTextColor = errorColor,
        errorSupportingTextColor = errorColor,
    ),
    style: TextStyle = TextStyle(
        fontSize = FontSizes.mediumSmall,
        fontFamily = tv2Regular,
    ),
) {
    // Remembered per field instance and used only to size the label, so the two fields track focus
    // independently.
    var isFocused by remember { mutableStateOf(false) }
    // This key links the inline icon slot in the annotated string to its entry in the inline
    // content map. Both uses must share the same string or the icon will not render.
    val supportingTextIcon = "LiveBlogQuestionTextField.supportingText"
    // The minimum height is 96dp for single-line and 128dp for multi-line, with the caller's
    // modifier applied after it. A multi-line field grows up to 5 lines and a single-line field
    // stays at 1.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (singleLine) 96.dp else 128.dp)
            .then(modifier)
            .onFocusEvent {
                // Mirrors every focus event, including focus loss, so the label size follows the
                // current focus.
                isFocused = it.isFocused
                if (it.isFocused) {
                    // Runs only when a focus event reports focus. Callers use it to clear that
                    // field's validation error.
                    onTextFieldFocused()
                }
            },
        textStyle = style,
        label = {
            Text(
                text = placeholder,
                style = if (!isFocused && value.isEmpty()) {
                    // The label stays at full size only while the field is both unfocused and
                    // empty. For example, an untouched field shows a large label inside it.
                    style.copy(color = labelColor)
                } else {
                    // Once the field is focused or holds any text, the label shrinks to xSmall and
                    // floats.
                    style.copy(color = labelColor, fontSize = FontSizes.xSmall)
                },
            )
        },
        supportingText = {
            if (isValid) {
                // A valid field returns early and shows no supporting text, which also matches
                // isError being false.
                return@OutlinedTextField
            }
            val annotatedString = buildAnnotatedString {
                // The text is built as the icon slot, a space, then the message. The slot is 16sp
                // square, so it scales with the text size and is centred on the line.
                appendInlineContent(supportingTextIcon)
                append(" ")
                append(error)
            }
            val inlineContentMap = mapOf(
                supportingTextIcon to InlineTextContent(
                    placeholder = Placeholder(
                        width = 16.sp,
                        height = 16.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    ),
                    children = {
                        Image(
                            painter = painterResource(id = R.drawable.info_circle),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(MaterialTheme.TV2ColorScheme.semanticsErrorAccent),
                        )
                    },
                ),
            )
            Text(
                text = annotatedString,
                inlineContent = inlineContentMap,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.semanticsErrorAccent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = tv2Medium,
                ),
            )
        },
        isError = !isValid,
        keyboardOptions = KeyboardOptions(
            capitalization = if (capitalize) {
                // When capitalize is true the keyboard capitalises each word. Autocorrect is
                // turned off either way.
                KeyboardCapitalization.Words
            } else {
                // When capitalize is false the keyboard applies no automatic capitalisation.
                KeyboardCapitalization.None
            },
            autoCorrectEnabled = false,
        ),
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else 5,
        shape = RectangleShape,
        colors = colors,
    )
}

/**
 * A flat pill-shaped button in the primary colour with white content. The shake modifier comes
 * before the caller's modifier and is driven by isShaking. onShakeFinish hands control back so the
 * flag can be cleared.
 */
@Composable
private fun SubmitButton(
    title: String,
    isSending: Boolean,
    isShaking: Boolean,
    onClick: () -> Unit,
    onShakeFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .shake(
                isShaking = isShaking,
                onShakeFinish = onShakeFinish,
            )
            .then(modifier),
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.primary,
            contentColor = TV2Colors.WHITE,
        ),
        elevation = null,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
    ) {
        // Sending state is passed in as isLoading, which swaps the label for a spinner without
        // changing the button's size.
        SubmitButtonContent(
            title = title,
            isLoading = isSending,
        )
    }
}

/**
 * A centred Box stacks the title and the spinner on the same spot, so the spinner covers the
 * title's space instead of adding its own.
 */
@Composable
private fun SubmitButtonContent(
    title: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The title stays composed while loading and is only hidden visually, so the Box keeps the
        // title's width and height.
        SubmitButtonText(
            text = title,
            isShown = !isLoading,
        )
        SubmitButtonSpinner(isLoading = isLoading)
    }
}

/**
 * Font size and family are the same in both states, so the text measures identically whether it is
 * shown or hidden.
 */
@Composable
private fun SubmitButtonText(text: String, isShown: Boolean) {
    // Hidden text stays in layout (transparent) so the button keeps its size
    Text(
        text = text,
        color = if (isShown) {
            TV2Colors.WHITE
        } else {
            Color.Transparent
        },
        fontSize = FontSizes.small,
        fontFamily = tv2Medium,
    )
}

@Composable
private fun SubmitButtonSpinner(
    isLoading: Boolean,
) {
    // The spinner is composed only while loading. When idle, nothing is added to the Box.
    if (!isLoading) return
    // The size of 22 is passed as a plain number, and the colour comes from the inverted news
    // brand token.
    CustomSpinner(
        size = 22,
        color = MaterialTheme.TV2ColorScheme.brandNewsPrimaryInverted,
    )
}
