/*
 * Provides one shared CoreVideo nav type, built with the library's default serializable
 * serializer.
 */
package dk.tv2.vejr.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

val coreVideoNavType = CoreVideoNavType(DefaultSerializableNavTypeSerializer())
