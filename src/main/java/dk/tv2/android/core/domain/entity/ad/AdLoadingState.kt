/*
 * Tracks whether an ad is loading, has loaded or failed to load.
 */
package dk.tv2.android.core.domain.entity.ad

enum class AdLoadingState {
    Loading, Loaded, FailedToLoad
}
