/*
 * Declares a Retrofit call that fetches the subject list and, unless the caller passes its own
 * map, sends the current experiment variations as query parameters.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.subject.SubjectListResponse
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SubjectEditorialApi {

    @GET("subjects/")
    suspend fun getSubjects(
        @QueryMap(encoded = false) dynamicParams: Map<String, @JvmSuppressWildcards Int> = GrowthBookInstance.getExperimentVariations()
    ): SubjectListResponse
}
