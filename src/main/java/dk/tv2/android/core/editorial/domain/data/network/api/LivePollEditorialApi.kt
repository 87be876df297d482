/*
 * Retrofit endpoints that read a poll's results and cast a vote, both answering with PollResults.
 */
package dk.tv2.android.core.editorial.domain.data.network.api

import dk.tv2.android.core.editorial.domain.data.network.response.livepoll.PollResults
import dk.tv2.android.core.login.domain.usecase.GrowthBookInstance
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.UUID

interface LivePollEditorialApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segments in the base URL.
     */
    @GET("/poll/results/")
    suspend fun getPollResults(
        @Query("id") id: String,
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): PollResults

    /**
     * Unless the caller passes a token, each call sends a freshly generated random UUID string.
     */
    @GET("/poll/vote/")
    suspend fun getPollVote(
        @Query("id") id: String,
        @Query("optionId") optionId: String,
        @Query("token") token: String = UUID.randomUUID().toString(),
        @QueryMap dynamicParams: Map<String, Int> = GrowthBookInstance.getExperimentVariations()
    ): PollResults
}
