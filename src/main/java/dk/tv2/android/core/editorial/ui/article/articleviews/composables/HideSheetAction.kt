/*
 * Builds a suspend block that hides the given sheet state, shaped for launching in a coroutine
 * scope.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal fun hideSheetAction(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
