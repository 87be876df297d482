package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.vod

// No-op default action of the mute button
internal val mutePlayerViewDefaultAction: () -> Unit = {}
