package dk.tv2.android.core.ad.domain.entity

/**
 * The ad loading state of the domain layer, shared with its callers here.
 */
typealias AdLoadingState = dk.tv2.android.core.domain.entity.ad.AdLoadingState
