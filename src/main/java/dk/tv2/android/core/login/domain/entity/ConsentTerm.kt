/*
 * Holds one consent term's fields, all nullable, with a shared EMPTY placeholder instance.
 */
package dk.tv2.android.core.login.domain.entity

data class ConsentTerm(
        val id: Int?,
        val conditionType: String?,
        val description: String?,
        val version: String?,
        val validFrom: String?,
        val validTo: String?,
        val conditionUrl: String?,
        val contextText: String?,
        val conditionSubType: String?
){
        companion object{
                /**
                 * EMPTY sets id to 0 rather than null, so it is not equal to a term built with
                 * every field null, because data-class equality compares all nine fields.
                 */
                val EMPTY: ConsentTerm = ConsentTerm(
                        id = 0,
                        conditionType = null,
                        description = null,
                        version = null,
                        validFrom = null,
                        validTo = null,
                        conditionUrl = null,
                        contextText = null,
                        conditionSubType = null
                )
        }
}
