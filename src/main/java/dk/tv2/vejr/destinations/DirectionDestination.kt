/*
 * Common sealed type for destinations that take no navigation arguments.
 */
package dk.tv2.vejr.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
