/*
 * Label display modes; with no SerializedName, Gson matches the exact constant names.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class LabelDisplayMode {
    ALWAYS,
    AUTOMATIC,
    NEVER,
}
