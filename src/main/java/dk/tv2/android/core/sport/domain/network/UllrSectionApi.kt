/*
 * A Retrofit interface for sections. One call lists all sections, and the other loads one
 * section's ViewItemPage by urn.
 */
package dk.tv2.android.core.sport.domain.network

import dk.tv2.android.core.sport.domain.entity.section.Sections
import dk.tv2.android.core.sport.domain.entity.section.ViewItemPage
import retrofit2.http.GET
import retrofit2.http.Path

interface UllrSectionApi {
    @GET("sections/")
    suspend fun getSections(): Sections

    /**
     * The urn fills the path as one URL-encoded segment.
     */
    @GET("sections/{urn}")
    suspend fun getSectionByUrn(@Path("urn") urn: String): ViewItemPage
}
