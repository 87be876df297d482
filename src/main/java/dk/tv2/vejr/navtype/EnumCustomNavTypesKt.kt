/*
 * Exposes a navigation argument type that carries LocationStorageType enum values between
 * destinations.
 */
package dk.tv2.vejr.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

import dk.tv2.vejr.core.response.LocationStorageType

val locationStorageTypeEnumNavType = DestinationsEnumNavType(LocationStorageType::class.java)
