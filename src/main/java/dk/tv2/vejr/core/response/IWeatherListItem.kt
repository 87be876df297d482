/*
 * referenceId is always present; referenceType may be null and needs a check.
 */
package dk.tv2.vejr.core.response

/**
 * One entry of a teaser section row: the id of what it refers to and its kind ("article", ...).
 */
interface IWeatherListItem {
    val referenceId: String
    val referenceType: String?
}
