/*
 * Builds a FeatureFlag from a network response, copying only the name and turning a null name into
 * an empty string.
 */
package dk.tv2.android.core.domain.data.network.mapper.featureflag

import dk.tv2.android.core.domain.data.network.response.featureflag.FeatureFlagResponse
import dk.tv2.android.core.domain.entity.featureflag.FeatureFlag

fun FeatureFlagResponse.toFeatureFlag(): FeatureFlag {
    val featureFlag = FeatureFlag()
    featureFlag.name = this.name ?: ""
    return featureFlag
}
