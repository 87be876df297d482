/*
 * A singleton String callback that discards the video id passed in.
 */
package dk.tv2.android.core.ui.reellist

private object ReelListScreenContentStringHandler : (String) -> Unit {
    override fun invoke(videoId: String) {}
}
