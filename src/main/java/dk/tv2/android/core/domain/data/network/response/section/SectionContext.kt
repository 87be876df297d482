/*
 * Holds optional data identifying a section, and both fields default to null when absent.
 */
package dk.tv2.android.core.domain.data.network.response.section

data class SectionContext(
  val id: String? = null,
  val sectionTitle: String? = null
)
