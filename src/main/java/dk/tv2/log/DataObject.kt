/*
 * Holds one record: a timestamp, a session string and data text.
 */
package dk.tv2.log

data class DataObject(val time: Long, val session: String, val data: String)
