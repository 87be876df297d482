/*
 * Plays a muted video in an endless loop inside Compose, streaming it over HTTP through an on-disk
 * LRU cache. A database provider, cache, media source and ExoPlayer are each remembered on the
 * value before them, so a new URI rebuilds only the source and player. A listener sets a shared
 * flag once playback is ready, and the view's update block reads it to fade the hidden view in.
 * Disposal effects release the player, cache and database provider when their keys change or the
 * composable leaves.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 10 × 1024 × 1024 = 10,485,760 bytes; beyond this the evictor drops the least recently used
 * cached data.
 */
private const val MAX_VIDEO_CACHE_SIZE_IN_BYTES = 10L * 1024L * 1024L

/**
 * Milliseconds to wait after playback starts before the view is made visible.
 */
private const val VIDEO_ADD_LOADING_DELAY = 200L

@Composable
fun LoopingPlayer(
    videoUri: String,
    modifier: Modifier = Modifier,
    hasLoadingDelay: Boolean = true,
    isReel: Boolean = false
) {
    val context = LocalContext.current
    val databaseProvider = remember(context) { StandaloneDatabaseProvider(context) }
    // getCache names its directory from the current time, so each new cache instance gets its own
    // folder.
    val cache = remember(databaseProvider) { getCache(context, databaseProvider) }
    val cacheMediaSource = remember(cache, videoUri) { getCacheMediaSource(cache, videoUri) }
    val hasStartedPlaying = remember { mutableStateOf(false) }
    val player = remember(context, cacheMediaSource) { ExoPlayer.Builder(context).build().apply {
        setMediaSource(cacheMediaSource)
        repeatMode = Player.REPEAT_MODE_ALL
        playWhenReady = true
        volume = 0f
        addListener(
            object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Only a ready state while playWhenReady is set counts as started; buffering
                    // or idle states leave the flag false.
                    if (this@apply.playWhenReady && state == Player.STATE_READY) {
                        hasStartedPlaying.value = true
                    }
                }
            },
        )
        // Called after the source, repeat mode and listener are set, so the listener sees the
        // state changes that preparing causes.
        prepare()
    } }
    AndroidView(
        modifier = Modifier.then(modifier),
        factory = { PlayerView(context).apply {
            if (isReel) {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                clipToOutline = true
            }
            // Kept hidden until playback has started, then faded in by the update block
            if (hasLoadingDelay) alpha = 0f
            this.player = player
            useController = false
        } },
        update = {
            it.player = player
            if (hasStartedPlaying.value && hasLoadingDelay) {
                MainScope().launch {
                    delay(VIDEO_ADD_LOADING_DELAY)
                    it.alpha = 1f
                }
            }
        }
    )
    // Keyed on the cache so the cache and its database provider are released together.
    DisposableEffect(cache) {
        onDispose {
            cache.release()
            databaseProvider.close()
        }
    }
    // Keyed on the player so the old player is released when a new one is built.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }
}

@OptIn(UnstableApi::class)
private fun getCacheMediaSource(
    cache: SimpleCache,
    videoUri: String,
): MediaSource {
    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
    val cacheDataSourceFactory: DataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)

    return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        .createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoUri)).build())
}

@OptIn(UnstableApi::class)
private fun getCache(context: Context, databaseProvider: DatabaseProvider): SimpleCache {
    val cacheKey = "media_${System.currentTimeMillis()}"
    val cacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_VIDEO_CACHE_SIZE_IN_BYTES)
    return SimpleCache(File(context.cacheDir, cacheKey), cacheEvictor, databaseProvider)
}
