/*
 * Single-field data holder carrying a time value as a string.
 */
package dk.tv2.vejr.frontpage.ui.ssetest

data class SSETestData(val time: String)
