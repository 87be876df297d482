/*
 * Builds a persistent list by running the block on a mutable builder from an empty list, then
 * freezing the result.
 */
package dk.tv2.android.core.common.kotlin

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

fun <E> buildPersistentList(block: PersistentList.Builder<E>.() -> Unit): PersistentList<E> = persistentListOf<E>().builder().also(block).build()
