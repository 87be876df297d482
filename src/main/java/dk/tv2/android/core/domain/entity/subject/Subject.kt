/*
 * Carries one subject's id and name, plus a selection flag that is false unless set.
 */
package dk.tv2.android.core.domain.entity.subject

import java.io.Serializable

data class Subject(
    val id: String,
    val name: String,
    val isSelected: Boolean = false
) : Serializable
