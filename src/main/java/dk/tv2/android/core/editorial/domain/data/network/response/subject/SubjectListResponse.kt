/*
 * Wraps a list of subject database entities as one response.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.subject

import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity

data class SubjectListResponse(
    val subjects: List<SubjectEntity>
)
