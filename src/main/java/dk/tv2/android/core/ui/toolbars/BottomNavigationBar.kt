/*
 * Draws a bottom navigation bar from a list of items and reports taps through a callback, while
 * the caller keeps track of the selected type. BottomNavigationBar walks the items in order and
 * compares each item's type with currentItemType to decide selection. That result goes to
 * BottomNavigationItemIcon, which picks the drawable, and to the label colour. The same active and
 * inactive colours drive the icon tint, the label text and the item's content colours. The three
 * previews feed every BottomNavigationType entry through the companion's item mapping and differ
 * only in the selected type.
 */
package dk.tv2.android.core.ui.toolbars

import androidx.annotation.DrawableRes
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.toolbars.BottomNavigationType.Companion.item
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.NoRippleInteractionSource
import dk.tv2.android.core.ui.util.compose.badge.CustomTextBadge
import dk.tv2.android.core.ui.util.compose.tv2Medium

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * When currentItemType is omitted, the first item is selected, so items must then be non-empty
 * because first() throws on an empty list. Selection is a plain type match, so if two items share
 * a type, both appear selected.
 */
@Composable
fun BottomNavigationBar(
    items: ImmutableList<BottomNavigationItem>,
    onItemClick: (BottomNavigationItem) -> Unit,
    modifier: Modifier = Modifier,
    bookmarkIconModifier: Modifier = Modifier,
    currentItemType: BottomNavigationType = items.first().type,
    activeColor: Color = MaterialTheme.coreCustomColorScheme.brandNewsPrimary,
    inactiveColor: Color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
    containerColor: Color = MaterialTheme.coreCustomColorScheme.baseNavigationBackground,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = containerColor,
    ) {
        // Items are drawn in list order. A click hands back the item object itself, not its index.
        // The badge slot stays empty when badgeText is null.
        items.forEach { item ->
            val interactionSource = NoRippleInteractionSource()
            BottomNavigationItem(
                selected = item.type == currentItemType,
                onClick = { onItemClick(item) },
                icon = {
                    BadgedBox(
                        badge = {
                            item.badgeText?.let { badgeText ->
                                CustomTextBadge(badgeText)
                            }
                        },
                    ) {
                        // isSelected and tint come from the same type comparison, so the icon
                        // choice and its colour stay in step.
                        BottomNavigationItemIcon(
                            isSelected = item.type == currentItemType,
                            tint = if (item.type == currentItemType) activeColor else inactiveColor,
                            inactiveIconResId = item.iconResId,
                            // Only the bookmark (GEMT) item receives the extra icon modifier
                            modifier = if (item.type == BottomNavigationType.GEMT) {
                                bookmarkIconModifier
                            } else {
                                Modifier
                            },
                            activeIconResId = item.activeIconResId,
                        )
                    }
                },
                label = {
                    Text(
                        text = stringResource(id = item.titleResId),
                        color = if (item.type == currentItemType) activeColor else inactiveColor,
                        fontSize = FontSizes.xxxSmall,
                        fontFamily = tv2Medium,
                    )
                },
                interactionSource = interactionSource,
                selectedContentColor = activeColor,
                unselectedContentColor = inactiveColor,
            )
        }
    }
}

@Composable
fun BottomNavigationItemIcon(
    isSelected: Boolean,
    tint: Color,
    @DrawableRes inactiveIconResId: Int,
    modifier: Modifier = Modifier,
    @DrawableRes activeIconResId: Int? = null,
) {
    // The active drawable is used only when both conditions hold. A selected item with
    // activeIconResId set shows that drawable, while a selected item with null, or any unselected
    // item, falls back to inactiveIconResId. The tint is applied on top either way.
    Icon(
        painter = painterResource(
            if (isSelected && activeIconResId != null) activeIconResId else inactiveIconResId,
        ),
        contentDescription = "Bottom navigation icon",
        modifier = modifier,
        tint = tint,
    )
}

@Preview
@Composable
fun BottomNavigationBarNewsPreview() {
    CorelibrariesTheme {
        // No currentItemType is passed, so the first entry in BottomNavigationType's declaration
        // order is shown as selected.
        BottomNavigationBar(
            items = BottomNavigationType.entries.map { it.item }.toImmutableList(),
            onItemClick = {},
        )
    }
}

@Preview
@Composable
fun BottomNavigationBarSportPreview() {
    CorelibrariesTheme {
        // Passing SPORT_HOME explicitly moves the selection, and with it the active colours, to
        // that entry.
        BottomNavigationBar(
            items = BottomNavigationType.entries.map { it.item }.toImmutableList(),
            currentItemType = BottomNavigationType.SPORT_HOME,
            onItemClick = {},
        )
    }
}

@Preview
@Composable
fun BottomNavigationBarWeatherPreview() {
    CorelibrariesTheme {
        BottomNavigationBar(
            items = BottomNavigationType.entries.map { it.item }.toImmutableList(),
            currentItemType = BottomNavigationType.WEATHER_HOME,
            onItemClick = {},
        )
    }
}
