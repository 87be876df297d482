/*
 * Draws the bottom bar from the view model's state and turns changes of its current tab into calls
 * to onItemClick. A tab click only reaches the view model. The LaunchedEffect then sees the new
 * currentItemType and forwards the matching item once. shownItemType, kept by rememberSaveable,
 * stops the same tab from being forwarded again after recreation.
 */
package dk.tv2.android.core.ui.bottomnavigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.toolbars.BottomNavigationItemIcon
import dk.tv2.android.core.ui.util.compose.NoRippleInteractionSource
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * Height of the bottom bar, without the system navigation bar below it.
 */
val BottomNavigationDefaults.height: Dp
    get() = 56.dp

/**
 * Draws the tabs held by the view model, the selected one in the app's brand colour. A click
 * selects the tab in the view model; each selection there (a click, or a deep link's through
 * the view model) is then passed on to onItemClick, which navigates.
 */
@Composable
fun CoreBottomNavigationBar(
    appIdentifier: AppIdentifier,
    onItemClick: (CoreBottomNavigationItem) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CoreBottomNavigationViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val colors = MaterialTheme.coreCustomColorScheme
    // WEATHER and SPORT get their own brand colours; any other app, news included, falls back to
    // brandNewsPrimary.
    val activeColor = when (appIdentifier) {
        AppIdentifier.WEATHER -> colors.weatherPrimary
        AppIdentifier.SPORT -> colors.brandsSportPrimary
        else -> colors.brandNewsPrimary
    }
    val inactiveColor = colors.baseTextSecondary
    // The first tab is the one shown at start; a tab selected since is handed on once.
    var shownItemType by rememberSaveable { mutableStateOf(state.items.firstOrNull()?.type) }
    // Restarts whenever currentItemType changes. For example, shownItemType is NEWS_HOME and a
    // click makes the current type NEWS_VIDEO, so NEWS_VIDEO is stored and its item is forwarded.
    // After a rotation both values still match and nothing is forwarded. A type that is not among
    // the items is stored but forwards nothing.
    LaunchedEffect(state.currentItemType) {
        if (state.currentItemType != shownItemType) {
            shownItemType = state.currentItemType
            state.items.find { it.type == state.currentItemType }?.let(onItemClick)
        }
    }
    BottomNavigation(
        modifier = modifier,
        backgroundColor = colors.baseNavigationBackground,
    ) {
        // Selection follows state.currentItemType, not shownItemType, so the highlight moves as
        // soon as the view model changes, before the effect forwards the item.
        state.items.forEach { item ->
            val isSelected = item.type == state.currentItemType
            val color = if (isSelected) activeColor else inactiveColor
            // onClick does not navigate itself; it goes through the view model and comes back
            // through the effect above.
            BottomNavigationItem(
                selected = isSelected,
                onClick = { viewModel.onItemClick(item) },
                icon = {
                    BottomNavigationItemIcon(
                        isSelected = isSelected,
                        tint = color,
                        inactiveIconResId = item.iconResId,
                        activeIconResId = item.activeIconResId,
                    )
                },
                label = {
                    Text(
                        text = stringResource(id = item.titleResId),
                        color = color,
                        fontSize = FontSizes.xxxSmall,
                        fontFamily = tv2Medium,
                    )
                },
                interactionSource = NoRippleInteractionSource(),
                selectedContentColor = activeColor,
                unselectedContentColor = inactiveColor,
            )
        }
    }
}
