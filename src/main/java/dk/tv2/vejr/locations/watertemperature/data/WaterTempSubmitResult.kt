/*
 * Both texts are compile-time constants in Danish, so each use inlines the string itself.
 */
package dk.tv2.vejr.locations.watertemperature.data

/**
 * The texts shown after a water temperature report was sent, or could not be sent.
 */
object WaterTempSubmitResult {
    const val SUCCESS_MESSAGE = "Tak! Din måling er sendt."
    const val FAILURE_MESSAGE = "Målingen kunne ikke sendes. Prøv igen senere."
}
