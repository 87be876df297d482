package dk.tv2.android.core.editorial.ui.widget.teaser.configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.editorial.R

/**
 * Lazy list item content for the latest-news configuration screen. It can be passed straight to
 * item { } because it is typed with a LazyItemScope receiver.
 */
val latestNewsUpdatesDescription: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_description),
        modifier = Modifier
            .padding(start = 18.dp, top = 20.dp, end = 18.dp)
            .background(MaterialTheme.TV2ColorScheme.background),
        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Regular,
    )
}

/**
 * The active and inactive headers share padding, colour and font. Only the string resource is
 * different, so a style change has to be made in both.
 */
val latestNewsUpdatesHeaderActive: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_active_title),
        modifier = Modifier
            .padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.TV2ColorScheme.neutral400,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Medium,
    )
}

val latestNewsUpdatesHeaderInactive: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.my_page_latest_news_inactive_title),
        modifier = Modifier
            .padding(start = 28.dp, top = 24.dp, bottom = 12.dp),
        color = MaterialTheme.TV2ColorScheme.neutral400,
        fontSize = FontSizes.xSmall,
        fontFamily = tv2Medium,
    )
}
