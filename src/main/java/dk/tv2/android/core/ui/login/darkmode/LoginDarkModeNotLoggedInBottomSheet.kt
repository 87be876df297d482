/*
 * Shows a portrait-locked modal bottom sheet that promotes dark mode to a user who is not logged
 * in. It contains an image, a title, three checkmark bullets, a description and one accept button.
 * The public composable builds the sheet and passes both callbacks into the private content:
 * onClose goes to the close icon and onAccept to the button. The sheet's own dismiss request also
 * calls onClose. The caller creates and holds the SheetState, so it controls showing, hiding and
 * animation. Every text and icon declared here is white on the neutral_midnight color used for
 * both the sheet and the content background.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.android.core.ui.login.darkmode

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.LockScreenOrientation
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular

/**
 * This does not open the sheet; it shows while the caller keeps it in composition. onClose runs
 * both from the close icon and from ModalBottomSheet's dismiss request (swipe down, tap outside or
 * back).
 */
@Composable
fun LoginDarkModeNotLoggedInBottomSheet(
    state: SheetState,
    onAccept: () -> Unit,
    onClose: () -> Unit
) {
    // Passes portrait orientation to LockScreenOrientation on every composition, before the sheet
    // is built.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    val sheetBackgroundColor = colorResource(id = R.color.neutral_midnight)
    val cornerRadius = 16.dp
    // Only the top corners are rounded, each 16dp, because the sheet rises from the bottom edge.
    val cornerShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)

    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = state,
        shape = cornerShape,
        containerColor = sheetBackgroundColor,
        contentColor = sheetBackgroundColor,
        dragHandle = null
    ) {
        LoginDarkModeNotLoggedInBottomSheetContent(onAccept, onClose)
    }
}

@Composable
private fun LoginDarkModeNotLoggedInBottomSheetContent(
    onAccept: () -> Unit,
    onClose: () -> Unit
) {
    // A shared 12dp spacing sets the close icon's end inset, the title row's top gap and the gap
    // above each bullet.
    val rowPadding = 12.dp
    Box(
        modifier = Modifier.background(color = colorResource(id = R.color.neutral_midnight))
    ) {
        // The Column is declared after this icon, so it would normally draw on top of it;
        // zIndex(Float.MAX_VALUE) keeps the icon above the image. The icon sits outside the
        // scrolling Column, so it stays pinned while the content scrolls.
        CloseButton(
            modifier = Modifier
                .zIndex(Float.MAX_VALUE)
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = rowPadding),
            onClose = onClose
        )
        // Scrolling lets the whole promotion fit on short portrait screens, with the image, texts
        // and button moving together.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_feature_darkmode),
                contentDescription = "Dark mode promotion",
                contentScale = ContentScale.FillWidth
            )
            // The title gets 12dp of top padding from this row plus another 12dp of its own, which
            // places it 24dp below the image.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = rowPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // weight(1f) gives the title the full row width minus its 24dp start padding, so a
                // long title wraps instead of overflowing.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 24.dp, top = rowPadding)
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.login_dark_mode_title),
                    fontFamily = tv2Bold,
                    fontSize = FontSizes.large,
                    color = Color.White
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_1),
                    modifier = Modifier.padding(top = rowPadding)
                )
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_2),
                    modifier = Modifier.padding(top = rowPadding)
                )
                BulletPoint(
                    text = stringResource(id = R.string.login_dark_mode_bullet_3),
                    modifier = Modifier.padding(top = rowPadding)
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(id = R.string.login_dark_mode_description),
                    fontFamily = tv2Regular,
                    fontSize = FontSizes.small,
                    color = Color.White
                )
            }
            // The button's own padding adds 24dp above and 32dp below it, and the Spacer then adds
            // another 32dp at the end of the scroll.
            SendFeedbackButton(
                onClick = onAccept,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws one checkmark row. The caller's modifier, such as the 12dp top gap, comes before
 * fillMaxWidth.
 */
@Composable
private fun BulletPoint(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.CenterStart) {
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.ic_check_basic),
                contentDescription = "Bullet point",
                tint = Color.White
            )
        }
        // The 12dp start padding follows the 24dp check icon, so the text starts 36dp from the
        // row's start edge.
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = text,
            fontFamily = tv2Regular,
            fontSize = FontSizes.small,
            lineHeight = 19.6.sp,
            color = Color.White
        )
    }
}

@Composable
private fun CloseButton(modifier: Modifier = Modifier, onClose: () -> Unit) {
    // The half-transparent midnight circle keeps the white icon visible where it overlaps the
    // image, and the whole icon calls onClose when clicked.
    Icon(
        modifier = modifier
            .background(color = colorResource(id = R.color.neutral_midnight).copy(alpha = 0.5f), shape = CircleShape)
            .noRippleClickable(onClose),
        painter = painterResource(id = R.drawable.ic_continue_reading_tutorial_close),
        contentDescription = "Close",
        tint = Color.White
    )
}

@Composable
private fun SendFeedbackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val buttonCornerRadius = 30.dp
    // sizeIn comes before padding, so the 312dp minimum width applies to the outer box. The 48dp
    // minimum height also counts the 24dp top and 32dp bottom padding, 56dp in all. The caller's
    // modifier is appended last with then.
    Button(
        shape = RoundedCornerShape(buttonCornerRadius),
        onClick = onClick,
        elevation = null,
        modifier = Modifier
            .sizeIn(
                minWidth = 312.dp,
                minHeight = 48.dp
            )
            .padding(top = 24.dp, bottom = 32.dp)
            .then(modifier),
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        ComposableSingletonsLoginDarkModeNotLoggedInBottomSheetKt.lambda1(this)
    }


}

@Preview(showBackground = false)
@Composable
private fun ContentPreview() {
    // Previews only the content, with no-op callbacks, so no SheetState or ModalBottomSheet is
    // needed.
    LoginDarkModeNotLoggedInBottomSheetContent({}, {})
}
