package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.vod

// No-op default action of the actions row
internal val actionsRowSecondDefaultAction: () -> Unit = {}
