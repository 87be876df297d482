/*
 * Serializable holder of one mutable name string, empty by default.
 */
package dk.tv2.android.core.domain.entity.featureflag

import java.io.Serializable

class FeatureFlag(var name: String = ""): Serializable
