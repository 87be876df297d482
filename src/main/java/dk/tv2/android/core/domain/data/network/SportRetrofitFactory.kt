/*
 * Builds the Retrofit instance for the sport API. By default it uses an OkHttpClient that rewrites
 * hosts through SportHostSelectionInterceptor and logs full bodies, and a plain Gson for JSON.
 * Default arguments are evaluated on each call, so every create() without a client builds a new
 * OkHttpClient.
 */
package dk.tv2.android.core.domain.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object SportRetrofitFactory {
    private const val BASE_URL = "https://sport.api.example/"

    fun create(
        baseUrl: String = BASE_URL,
        client: OkHttpClient = createOkHttpClient(),
        customSerializer: Gson = createCustomSerializer()
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(customSerializer))
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        return OkHttpClient.Builder()
            .addInterceptor(SportHostSelectionInterceptor)
            .addInterceptor(httpLoggingInterceptor.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    private fun createCustomSerializer(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }
}
