/*
 * True when every inner collection is empty, and also when the outer collection holds none.
 */
package dk.tv2.android.core.common.kotlin

fun Collection<Collection<*>>.areAllEmpty() = all { it.isEmpty() }
