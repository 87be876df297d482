/*
 * Groups a list of subjects into one value that can be passed around together.
 */
package dk.tv2.android.core.domain.entity.subject

data class SubjectList(
    val subjects: List<Subject>
)
