package dk.tv2.android.core.analytics.adobe

/**
 * This represents an Adobe analytics web event, with a type being the kind of event and the eventId being the id of the
 * data used for the event.
 */
data class AdobeWebEvent(
    val type: String,
    val eventId: String
)
