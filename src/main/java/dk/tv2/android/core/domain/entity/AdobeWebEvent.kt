/*
 * Holds an event type and an event id as an immutable value pair.
 */
package dk.tv2.android.core.domain.entity

data class AdobeWebEvent(val type: String, val eventId: String)
