/*
 * Wraps a list of configuration entries, and the list itself may be null.
 */
package dk.tv2.android.core.domain.data.network.response.configuration

data class ConfigurationsResponse(
  val values: List<ConfigurationResponse>?
)
