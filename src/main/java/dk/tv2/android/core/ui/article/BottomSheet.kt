/*
 * Builds the body of a modal bottom sheet: a header row with an info icon, a bold title and a
 * close icon, then the info text and a bottom gap. The header uses constraint references so the
 * title and close icon line up with the info icon. Tapping the close icon hides the caller's sheet
 * state from a coroutine.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import kotlinx.coroutines.launch

/**
 * Draws only the content; the caller supplies and owns sheetState, and this composable only ever
 * hides it.
 */
@Composable
fun BottomSheet(titleText: String, infoText: String, sheetState: ModalBottomSheetState) {
    // ModalBottomSheetState.hide is a suspend function, so the click handler needs a scope; this
    // one is bound to the composable and is cancelled when it leaves composition.
    val closeSheet = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (icon, title, close) = createRefs()
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "Info icon",
                modifier = Modifier.constrainAs(icon) {
                    start.linkTo(parent.start)
                    // The 16dp top and bottom margins make the header the icon's height plus 32dp.
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                }
            )
            Text(
                text = titleText,
                modifier = Modifier.constrainAs(title) {
                    // The title spans from 12dp after the info icon to 12dp before the close icon;
                    // fillToConstraints sizes it to that gap, so long titles wrap instead of
                    // running under the close icon.
                    start.linkTo(icon.end, 12.dp)
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                    end.linkTo(close.start, 12.dp)
                    width = Dimension.fillToConstraints
                },
                fontSize = FontSizes.small,
                fontFamily = tv2Bold,
                textAlign = TextAlign.Start
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close_dark),
                contentDescription = "Info icon",
                modifier = Modifier.constrainAs(close) {
                    end.linkTo(parent.end)
                    // Linking top and bottom to the info icon centres the close icon vertically on
                    // the same row.
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                }.clickable {
                    // Click lambdas are not suspending, so hide runs in a launched coroutine.
                    closeSheet.launch {
                        sheetState.hide()
                    }
                }
            )
        }
        Text(
            text = infoText,
            color = colorResource(id = R.color.neutral_scale_700),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular
        )
        // Leaves 32dp of empty space below the info text.
        Spacer(Modifier.height(32.dp))
    }
}
