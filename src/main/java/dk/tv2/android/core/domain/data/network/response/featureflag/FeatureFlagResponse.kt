/*
 * Maps a network feature flag, whose name may be absent, to a database entity.
 */
package dk.tv2.android.core.domain.data.network.response.featureflag

import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagEntity

data class FeatureFlagResponse(
  val name: String? = null
) {

  companion object {
    fun FeatureFlagResponse.toEntity(): FeatureFlagEntity {
      // A null name is stored as an empty string.
      return FeatureFlagEntity(name ?: "")
    }
  }
}
