/*
 * Converts a versus teaser response, with its uncertainty factor, candidates and label, into
 * domain entities, mostly copying fields one to one. Colour strings are parsed into Android colour
 * ints during the conversion, so one malformed colour code makes the whole conversion throw.
 */
package dk.tv2.android.core.domain.data.network.mapper.teaser

import android.graphics.Color
import dk.tv2.android.core.domain.data.network.response.teaser.versus.CandidateResponse
import dk.tv2.android.core.domain.data.network.response.teaser.versus.LabelResponse
import dk.tv2.android.core.domain.data.network.response.teaser.versus.UncertaintyFactorResponse
import dk.tv2.android.core.domain.data.network.response.teaser.versus.VersusTeaserResponse
import dk.tv2.android.core.domain.entity.teaser.versus.Candidate
import dk.tv2.android.core.domain.entity.teaser.versus.Label
import dk.tv2.android.core.domain.entity.teaser.versus.TeaserVersus
import dk.tv2.android.core.domain.entity.teaser.versus.UncertaintyFactor

/**
 * Candidates keep the order they have in the response, and each one is converted by toCandidate.
 */
fun VersusTeaserResponse.toTeaserVersus() = TeaserVersus(
    referenceId = this.referenceId,
    provider = this.provider,
    referenceType = this.referenceType,
    cellType = this.cellType,
    title = this.title,
    isLive = this.isLive,
    description = this.description,
    footerNote = this.footerNote,
    isAbsoluteUnit = this.isAbsoluteUnit,
    uncertaintyFactor = this.uncertaintyFactor.toUncertaintyFactor(),
    url = this.url,
    linkText = this.linkText,
    candidates = this.candidates.map { candidate -> candidate.toCandidate() },
    label = label.toLabel(),
    precision = this.precision
)

fun UncertaintyFactorResponse.toUncertaintyFactor() = UncertaintyFactor(
    label = this.label,
    value = this.value
)

/**
 * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on anything it cannot parse. A missing image becomes an empty string.
 */
fun CandidateResponse.toCandidate() = Candidate(
    name = this.name,
    value = this.value,
    valuePercent = this.valuePercent,
    colorCode = Color.parseColor(this.colorCode),
    image = this.image ?: ""
)

/**
 * Parses the label colour the same way, and it throws the same exception on bad input.
 */
fun LabelResponse.toLabel() = Label(
    name = this.name,
    colorCode = Color.parseColor(this.colorCode)
)
