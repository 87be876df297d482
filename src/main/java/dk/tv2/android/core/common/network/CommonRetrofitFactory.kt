/*
 * Builds a Retrofit instance aimed at the selected endpoint's URL. Its OkHttp client runs the
 * query-parameter interceptor on each request and waits up to 35 seconds to connect and to read.
 * Bodies are converted by the scalars converter first, then by Gson, using the caller's Gson when
 * one is given.
 */
package dk.tv2.android.core.common.network

import com.google.gson.Gson

import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.common.util.AppIdentifier

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object CommonRetrofitFactory {
    private const val TIMEOUT_SECONDS = 35L

    fun create(
        appIdentifier: AppIdentifier,
        isTablet: Boolean,
        selectedServerEndpoint: ServerEndpoint,
        customSerializer: Gson? = null,
    ): Retrofit {
        val hostSelectionInterceptor =
            CommonHostSelectionInterceptor(
                appIdentifier,
                isTablet,
                selectedServerEndpoint,
            )

        val httpLoggingInterceptor =
            HttpLoggingInterceptor().apply {
                // Level NONE keeps the logger in the chain but logs nothing; raise it to see
                // traffic.
                level = HttpLoggingInterceptor.Level.NONE
            }

        val client =
            OkHttpClient.Builder()
                .addInterceptor(hostSelectionInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()

        val retrofitBuilder =
            Retrofit.Builder()
                .baseUrl(selectedServerEndpoint.url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())

        if (customSerializer != null) {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(customSerializer))
        } else {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        }

        return retrofitBuilder.build()
    }
}
