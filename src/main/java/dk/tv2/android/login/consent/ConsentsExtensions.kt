/*
 * Narrows a Consents to the entries whose subtype the app handles, with prompts depending on the
 * platform.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import kotlin.collections.emptyList

/**
 * Keeps terms whose subtype is info, consent, permission or term, ignoring case. A null newVersion
 * yields an empty list.
 */
fun Consents.filterTerms(): List<Term> {
    return newVersion?.filter {
        it.conditionSubType.equals("info", true) ||
            it.conditionSubType.equals("consent", true) ||
            it.conditionSubType.equals("permission", true) ||
            it.conditionSubType.equals("term", true)
    } ?: emptyList()
}

fun Consents.filterPrompt(platform: Platform): List<Prompt> {
    // PlayTV never receives prompts. Every other platform gets only the prompts of subtype
    // permission, ignoring case.
    if (platform == Platform.PlayTV) return emptyList()

    return prompts?.filter {
        it.conditionSubType.equals("permission", true)
    } ?: emptyList()
}
