package dk.tv2.vejr.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * A destination whose navigation arguments are of type [T].
 */
interface TypedDestination<T> : DestinationSpec<T>
