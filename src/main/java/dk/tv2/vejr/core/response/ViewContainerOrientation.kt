/*
 * Lists two container orientations, each paired with a lowercase string.
 */
package dk.tv2.vejr.core.response

enum class ViewContainerOrientation(name: String) {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical")
}
