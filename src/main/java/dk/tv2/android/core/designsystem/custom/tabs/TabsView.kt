package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.secondary
import dk.tv2.android.core.designsystem.tv2ColorScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The number of pages kept composed on each side of the visible one, so swiping to a neighbour
 * does not rebuild its screen.
 */
private const val FIXED_TAB_ROW_BEYOND_BOUNDS_PAGE_COUNT = 2
private const val SCROLLABLE_TAB_ROW_BEYOND_BOUNDS_PAGE_COUNT = 2

/**
 * A composable function that displays a pager view with tabs.
 *
 * @param selectedTabIndex The index of the currently selected tab.
 * @param onTabSelected A callback function called when a tab is selected.
 * @param tabList The list of tabs to display.
 * @param tabRowBackgroundColor The background color tor the row of tabs. The default value is [MaterialTheme.tv2ColorScheme.baseNavigationBackground].
 * @param dividerColor The color of the divider under the tab row. The default value is [MaterialTheme.secondary].
 * @param indicatorColor The color of the tab indicator. The default value is [MaterialTheme.primary].
 * @param tabBackgroundColor The background color of the tabs. The default value is [MaterialTheme.tv2ColorScheme.background].
 * @param selectedContentColor The content color of the selected tab. The default value is [MaterialTheme.tv2ColorScheme.elevationsPrimary].
 */
@Composable
fun TabsView(
    selectedTabIndex: Int,
    onTabSelected: (index: Int, title: String) -> Unit,
    tabList: List<Tab>,
    tabRowBackgroundColor: Color = MaterialTheme.tv2ColorScheme.baseNavigationBackground,
    dividerColor: Color = MaterialTheme.secondary,
    indicatorColor: Color = MaterialTheme.primary,
    tabBackgroundColor: Color = MaterialTheme.tv2ColorScheme.background,
    selectedContentColor: Color = MaterialTheme.tv2ColorScheme.elevationsPrimary,

) {
    val scope: CoroutineScope = rememberCoroutineScope()

    // With an empty list nothing is drawn at all.
    if (tabList.isNotEmpty()) {
        // One tab shows its screen with no tab row, two or three share the width in a fixed row,
        // and four or more scroll sideways.
        when (tabList.size) {
            1 -> {
                // Single screen view
                tabList[0].screen()
            }
            in 2..3 -> {
                FixedTabRow(
                    selectedTabIndex = selectedTabIndex,
                    onTabSelected = onTabSelected,
                    tabList = tabList,
                    scope = scope,
                    tabRowBackgroundColor = tabRowBackgroundColor,
                    dividerColor = dividerColor,
                    indicatorColor = indicatorColor,
                    tabBackgroundColor = tabBackgroundColor,
                    selectedContentColor = selectedContentColor,
                )
            }

            else -> {
                // Scrollable version
                CustomScrollableTabRow(
                    selectedTabIndex = selectedTabIndex,
                    onTabSelected = onTabSelected,
                    tabList = tabList,
                    scope = scope,
                    tabRowBackgroundColor = tabRowBackgroundColor,
                    dividerColor = dividerColor,
                    indicatorColor = indicatorColor,
                    tabBackgroundColor = tabBackgroundColor,
                    selectedContentColor = selectedContentColor,
                )
            }
        }
    }
}

/**
 * A composable function that displays a fixed tab row with a pager.
 *
 * @param selectedTabIndex The index of the currently selected tab.
 * @param onTabSelected A callback function called when a tab is selected.
 * @param tabList The list of tabs to display.
 * @param scope The coroutine scope used for launching tasks.
 */
@Composable
private fun FixedTabRow(
    selectedTabIndex: Int,
    onTabSelected: (index: Int, title: String) -> Unit,
    tabList: List<Tab>,
    scope: CoroutineScope,
    tabRowBackgroundColor: Color = MaterialTheme.tv2ColorScheme.baseNavigationBackground,
    dividerColor: Color = MaterialTheme.tv2ColorScheme.brandNewsSecondary,
    indicatorColor: Color = MaterialTheme.tv2ColorScheme.brandNewsPrimary,
    tabBackgroundColor: Color = MaterialTheme.tv2ColorScheme.background,
    selectedContentColor: Color = MaterialTheme.tv2ColorScheme.elevationsPrimary,
) {
    // initialPage is read only when the state is first created. Later changes to selectedTabIndex
    // reach the pager through the LaunchedEffect at the end.
    val pagerState: PagerState = rememberPagerState(
        initialPage = selectedTabIndex,
        pageCount = { tabList.size },
    )

    // -1 matches no page, so the collector below always reports the first page it sees, including
    // the initial selectedTabIndex.
    var previousTabIndex by remember { mutableIntStateOf(-1) }
    val density = LocalDensity.current

    // One text width per tab, filled in by onTextLayout. Every entry starts at 0dp, so the
    // indicator has zero width until the first layout pass reports the real width. The list is
    // rebuilt whenever the number of tabs changes, so every tab has an entry.
    val tabWidths = remember(tabList.size) {
        mutableStateListOf<Dp>().apply {
            repeat(tabList.size) { add(0.dp) }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // zIndex keeps the row drawn above pager content that might spill over it, and the
        // max-height bound lets the row take its natural height.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(max = Int.MAX_VALUE.dp)
                .zIndex(Float.MAX_VALUE)
                .background(tabRowBackgroundColor),
            containerColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.customTabIndicatorOffset(
                        currentTabPosition = tabPositions[pagerState.currentPage],
                        tabWidth = tabWidths[pagerState.currentPage],
                    ),
                    height = 6.dp,
                    color = indicatorColor,
                )
            },
            divider = {
                Spacer(
                    Modifier
                        .height(6.dp)
                        .background(dividerColor),
                )
            },
            tabs = {
                tabList.forEachIndexed { index: Int, tab: Tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // Only the pager is moved here. The callback then comes from the
                                // currentPage collector once the page changes.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier.background(tabBackgroundColor),
                        text = {
                            Text(
                                text = tab.title.capitalize(Locale.current),
                                color = if (pagerState.currentPage == index) MaterialTheme.tv2ColorScheme.neutralMidnight else MaterialTheme.tv2ColorScheme.neutral600,
                                fontSize = FontSizes.xSmall,
                                fontFamily = tv2Medium,
                                onTextLayout = { textLayoutResult ->
                                    tabWidths[index] = with(density) {
                                        // The layout size is in pixels and is converted to Dp so
                                        // it can be mixed with the TabPosition values the
                                        // indicator uses.
                                        textLayoutResult.size.width.toDp()
                                    }
                                },
                            )
                        },
                        selectedContentColor = selectedContentColor,
                    )
                }
            },
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = FIXED_TAB_ROW_BEYOND_BOUNDS_PAGE_COUNT,
        ) { page ->
            tabList[page].screen()
        }
    }

    // Keyed on pagerState so the collector starts once and is not restarted on recomposition; a
    // restart would re-emit the current page, and previousTabIndex is what stops a duplicate
    // report.
    LaunchedEffect(key1 = pagerState) {
        launch {
            // Report each newly shown page once
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (previousTabIndex != page) {
                    // The index is stored before the callback so each page is reported only once,
                    // even when currentPage sets the same value again.
                    previousTabIndex = page
                    onTabSelected(page, tabList[page].title)
                }
            }
        }
    }

    // Keeps the pager in step with the caller. This jumps without animation whenever
    // selectedTabIndex changes, while taps scroll with animateScrollToPage.
    LaunchedEffect(selectedTabIndex) {
        pagerState.scrollToPage(selectedTabIndex)
    }
}

/**
 * A composable function that displays a custom scrollable tab row with a pager.
 *
 * @param selectedTabIndex The index of the currently selected tab.
 * @param onTabSelected A callback function called when a tab is selected.
 * @param tabList The list of tabs to display.
 * @param scope The coroutine scope used for launching tasks.
 */
@Composable
private fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    onTabSelected: (index: Int, title: String) -> Unit,
    tabList: List<Tab>,
    scope: CoroutineScope,
    tabRowBackgroundColor: Color = MaterialTheme.tv2ColorScheme.baseNavigationBackground,
    dividerColor: Color = MaterialTheme.tv2ColorScheme.brandNewsSecondary,
    indicatorColor: Color = MaterialTheme.tv2ColorScheme.brandNewsPrimary,
    tabBackgroundColor: Color = MaterialTheme.tv2ColorScheme.background,
    selectedContentColor: Color = MaterialTheme.tv2ColorScheme.elevationsPrimary,
) {
    val density = LocalDensity.current
    val pagerState: PagerState = rememberPagerState(
        initialPage = selectedTabIndex,
        pageCount = { tabList.size },
    )
    var previousTabIndex by remember { mutableIntStateOf(-1) }
    val tabWidths = remember(tabList.size) {
        mutableStateListOf<Dp>().apply {
            repeat(tabList.size) { add(0.dp) }
        }
    }

    // The faint full-width divider and the row are stacked and aligned to the bottom. The divider
    // then runs under the whole width even when the scrollable tabs are narrower than the screen.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .alpha(0.12f),
            color = dividerColor,
        )
        // The container is transparent so the faded divider drawn behind it in the Box shows
        // through.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .requiredHeightIn(max = Int.MAX_VALUE.dp)
                .zIndex(Float.MAX_VALUE),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
              TabRowDefaults.Indicator(
                  modifier = Modifier.customTabIndicatorOffset(
                      currentTabPosition = tabPositions[pagerState.currentPage],
                      tabWidth = tabWidths[pagerState.currentPage],
                  ),
                  height = 6.dp,
                  color = indicatorColor,
              )
            },
            divider = {
                Spacer(
                    Modifier
                        .height(6.dp)
                        .background(dividerColor),
                )
            },
            tabs = {
                tabList.forEachIndexed { index: Int, tab: Tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                                // Unlike the fixed row, a tap here also reports the tab directly
                                // after the scroll finishes, unless the currentPage collector has
                                // already reported it. Storing the index stops a second report.
                                if (previousTabIndex != index) {
                                    previousTabIndex = index
                                    onTabSelected(index, tab.title)
                                }
                            }
                        },
                        text = {
                            Text(
                                text = tab.title.capitalize(Locale.current),
                                color = if (pagerState.currentPage == index) MaterialTheme.tv2ColorScheme.baseTextPrimary else MaterialTheme.tv2ColorScheme.baseTextSecondary,
                                fontSize = FontSizes.xSmall,
                                fontFamily = tv2Medium,
                                onTextLayout = { textLayoutResult ->
                                    tabWidths[index] = with(density) {
                                        textLayoutResult.size.width.toDp()
                                    }
                                },
                            )
                        },
                        selectedContentColor = Color.Transparent,
                    )
                }
            },
        )

        // This collector works the same way as in FixedTabRow. It sits inside the Box, but it is
        // still keyed only on pagerState.
        LaunchedEffect(key1 = pagerState) {
            launch {
                // Report each newly shown page once
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    if (previousTabIndex != page) {
                        previousTabIndex = page
                        onTabSelected(page, tabList[page].title)
                    }
                }
            }
        }
    }
    // The pager sits in a separate Column next to the Box, not below it inside the same column.
    // Any stacking with the tab row comes from the caller's layout.
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = SCROLLABLE_TAB_ROW_BEYOND_BOUNDS_PAGE_COUNT,
        ) { page ->
            tabList[page].screen()
        }
    }

    // Keeps the pager in step with the caller, as in FixedTabRow. An index this row has just
    // reported is skipped, so the caller's echo does not cut short a scroll towards a tapped tab.
    LaunchedEffect(selectedTabIndex) {
        if (selectedTabIndex != previousTabIndex) pagerState.scrollToPage(selectedTabIndex)
    }
}

fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    },
) {
    // The indicator is as wide as the tab's text, not the whole tab, and eases to the new width
    // over 250 ms when the selection moves to a tab with a longer or shorter title.
    val animatedTabWidth by animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing,
        ),
        label = "current.tab.width",
    )

    // Centres the indicator under the tab: the tab spans left..right and the indicator is tabWidth
    // wide. With left 0dp, right 120dp and text 80dp, the offset is (0 + 120 - 80) / 2 = 20dp,
    // leaving 20dp on each side.
    val animatedOffset by animateDpAsState(
        targetValue = (
            (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2
            ),
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing,
        ),
        label = "indicator.offset",
    )
    // The indicator first fills the row width, then is pinned to the bottom-start corner, so the x
    // offset is measured from the row's left edge and not from the tab.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = animatedOffset)
        .width(animatedTabWidth)
}

/**
 * Three tabs, so this preview shows the fixed tab row.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTabsView() {
    val tabList =
        listOf(
            Tab("Section 1") {
            },
            Tab("Section 2") {
            },
            Tab("Section 3") {
            },
        )

    TabsView(
        selectedTabIndex = 1,
        onTabSelected = { _, _ -> },
        tabList = tabList,
    )
}

@Preview(showBackground = true)
@Composable
private fun SportTabsView() {
    val tabList =
        listOf(
            Tab("Section 1") {
            },
            Tab("Section 2") {
            },
            Tab("Section 3") {
            },
        )
    TabsView(
        selectedTabIndex = 1,
        onTabSelected = { _, _ -> },
        tabList = tabList,
        dividerColor = MaterialTheme.tv2ColorScheme.brandsSportSecondary,
        indicatorColor = MaterialTheme.tv2ColorScheme.brandsSportPrimary,
    )
}

/**
 * Six tabs, so this preview shows the scrollable tab row.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTabsView2() {
    TV2NewsTheme {
        TabsView(
            selectedTabIndex = 1,
            onTabSelected = { _, _ -> },
            tabList = listOf(
                Tab("News") { },
                Tab("Sports") { },
                Tab("Culture") { },
                Tab("Weather") { },
                Tab("Traffic") { },
                Tab("Other") { },
            ),
        )
    }
}
