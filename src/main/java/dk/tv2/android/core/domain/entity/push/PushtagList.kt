/*
 * Wraps a list of push tags as one value with structural equality.
 */
package dk.tv2.android.core.domain.entity.push

data class PushtagList(
    val tags: List<PushTag>
)
