/*
 * Declares no members, so it serves only as a marker type.
 */
package dk.tv2.android.core.domain.entity

interface PromoItem
