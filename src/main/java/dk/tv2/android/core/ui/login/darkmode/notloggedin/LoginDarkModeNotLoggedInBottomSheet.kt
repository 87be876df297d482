/*
 * Shows a full-height modal bottom sheet that promotes dark mode, driven by a Hilt view model
 * scoped to the hosting activity. The entry composable collects the view model's shown flag and
 * composes the sheet only while that flag is true. Accepting passes the activity to the view
 * model. Closing or dismissing first animates the sheet down and then notifies the view model. The
 * body is split into private composables for the close icon, the scrollable text with three bullet
 * points, and the accept button, and a preview renders that body without a view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.ui.login.darkmode.notloggedin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.ui.R
import kotlinx.coroutines.launch

/**
 * Lets a View-based layout host the sheet by setting this ComposeView's content to the entry
 * composable with its default, activity-scoped view model.
 */
fun ComposeView.setupLoginDarkModeNotLoggedInBottomSheet() {
    setContent { LoginDarkModeNotLoggedInBottomSheet() }
}

/**
 * The default argument passes the activity found from the context as the view model's owner, so
 * callers using the default inside the same activity share one instance.
 */
@Composable
fun LoginDarkModeNotLoggedInBottomSheet(
    viewModel: LoginDarkModeNotLoggedInViewModel = hiltViewModel(LocalContext.current.findActivity()),
) {
    // Calling collectAsState without an initial value requires isShown to return a StateFlow, and
    // each new value recomposes this function.
    val shown by viewModel.isShown().collectAsState()
    val activity = LocalContext.current.findActivity()
    // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded, with
    // no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide is a suspending animation, so it runs in a coroutine scope that is cancelled when this
    // composable leaves composition.
    val scope = rememberCoroutineScope()

    // Animate the sheet away before telling the view model it was closed
    val onHideBottomSheet = {
        scope.launch {
            sheetState.hide()
            // If onClose ran first and turned shown false, the sheet would leave composition at
            // once and the hide animation would not play.
            viewModel.onClose()
        }
    }

    // The sheet exists only while shown is true, so removing it from composition is what finally
    // closes it.
    if (shown) {
        // Accepting does not hide the sheet here, so whether it stays visible afterwards depends
        // on the view model changing shown.
        LoginDarkModeNotLoggedInModalBottomSheet(
            state = sheetState,
            onAccept = { viewModel.onAccept(activity) },
            onClose = { onHideBottomSheet() },
        )
    }
}

@Composable
private fun LoginDarkModeNotLoggedInModalBottomSheet(
    state: SheetState,
    onAccept: () -> Unit,
    onClose: () -> Unit,
) {
    // Scrim taps, swipe-down and back presses all reach onDismissRequest, so they share the
    // animated close path with the close icon. Both colors are the same dark resource, and with
    // the drag handle removed the top-right icon is the only visible close control.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorResource(id = R.color.neutral_midnight),
        contentColor = colorResource(id = R.color.neutral_midnight),
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing },
    ) {
        LoginDarkModeNotLoggedInBottomSheetContent(
            onAccept = onAccept,
            onClose = onClose,
        )
    }
}

@Composable
private fun LoginDarkModeNotLoggedInBottomSheetContent(
    onAccept: () -> Unit,
    onClose: () -> Unit,
) {
    // The Box stacks the close icon over the scrolling column instead of placing them one after
    // the other.
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.neutral_midnight)),
    ) {
        // The column is declared after this icon and would otherwise draw on top of it, so the
        // maximum zIndex keeps the icon visible and tappable.
        CloseButton(
            modifier = Modifier
                .zIndex(Float.MAX_VALUE)
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = 12.dp),
            onClose = onClose,
        )
        // Because the sheet always opens fully expanded, scrolling keeps the lower content and the
        // button reachable on short screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // FillWidth scales the image to the column width and sets its height from its aspect
            // ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_feature_darkmode),
                contentDescription = "Dark mode promotion",
                contentScale = ContentScale.FillWidth,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title the remaining row width so long text wraps, and its
                // own CenterVertically alignment overrides the row's Top alignment for this child.
                Text(
                    text = stringResource(id = R.string.login_dark_mode_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 24.dp, top = 12.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = FontSizes.large,
                    fontFamily = tv2Bold,
                )
            }
            // The 24dp horizontal inset matches the title's 24dp start padding, so the bullets and
            // description line up with the title's left edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_1),
                    modifier = Modifier
                        .padding(top = 12.dp),
                )
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_2),
                    modifier = Modifier
                        .padding(top = 12.dp),
                )
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_3),
                    modifier = Modifier
                        .padding(top = 12.dp),
                )
                Text(
                    text = stringResource(id = R.string.login_dark_mode_description),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = Color.White,
                    fontSize = FontSizes.small,
                    fontFamily = tv2Regular,
                )
            }
            // The button centers itself in the column, and tapping it calls onAccept.
            SendFeedbackButton(
                onClick = onAccept,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
            // The 32dp spacer adds to the button's own 32dp bottom padding, leaving 64dp below the
            // button at the end of the scroll.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
private fun BulletPoint(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Each check icon is vertically centered against its text line.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_basic),
                contentDescription = "Bullet point",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                tint = Color.White,
            )
        }
        // A fixed 19.6sp line height keeps multi-line bullet text evenly spaced, independent of
        // the font's default.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp),
            color = Color.White,
            fontSize = FontSizes.small,
            fontFamily = tv2Regular,
            lineHeight = 19.6.sp,
        )
    }
}

@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Tapping calls the same onClose as a sheet dismissal, so it also animates out before the view
    // model is notified. The half-transparent dark circle keeps the white icon readable over the
    // image.
    Icon(
        painter = painterResource(id = R.drawable.ic_continue_reading_tutorial_close),
        contentDescription = "Close",
        modifier = modifier
            .background(
                color = colorResource(id = R.color.neutral_midnight).copy(0.5f),
                shape = CircleShape,
            )
            .noRippleClickable(onClick = onClose),
        tint = Color.White,
    )
}

@Composable
private fun SendFeedbackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied last via then, and align still takes effect because it is
    // parent data. The zero content padding and null elevation give a flat white pill sized by
    // sizeIn.
    Button(
        onClick = onClick,
        modifier = Modifier
            .sizeIn(minWidth = 312.dp, minHeight = 48.dp)
            .padding(top = 24.dp, bottom = 32.dp)
            .then(modifier),
        elevation = null,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
        ),
        contentPadding = PaddingValues(0.dp),
        content = {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                text = stringResource(id = R.string.login_dark_mode_button_text),
                color = Color.Black,
                fontSize = FontSizes.small,
                fontFamily = tv2Bold,
            )
        },
    )
}

/**
 * Previews only the body, with no sheet, view model or activity needed.
 */
@Preview
@Composable
private fun ContentPreview() {
    LoginDarkModeNotLoggedInBottomSheetContent(
        onAccept = {},
        onClose = {},
    )
}
