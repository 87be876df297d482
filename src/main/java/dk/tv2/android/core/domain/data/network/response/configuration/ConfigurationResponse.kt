/*
 * Maps one network configuration entry to a database entity.
 */
package dk.tv2.android.core.domain.data.network.response.configuration

import dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity

data class ConfigurationResponse(
  val app: String,
  val key: String,
  val platform: String,
  val value: String
) {
  fun toEntity(): ConfigurationEntity {
    // Passes the fields as key, value, app, platform, which differs from their declaration order
    // here.
    return ConfigurationEntity(key, value, app, platform)
  }
}
