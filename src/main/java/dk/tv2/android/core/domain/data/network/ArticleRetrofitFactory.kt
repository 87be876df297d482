/*
 * Builds the Retrofit instance for article requests. Its Gson decodes TeaserItemsResponse and
 * ViewItem with custom deserializers and writes null fields. The default OkHttp client passes each
 * request through HostSelectionInterceptor, which swaps in the scheme, host and port, so only the
 * path of BASE_URL survives. A caller-supplied client skips that interceptor unless it adds it
 * itself. Each create call that relies on the defaults builds a new client and Gson.
 */
package dk.tv2.android.core.domain.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.tv2.android.core.domain.data.network.response.deserializers.ArticleViewItemCustomDeserializer
import dk.tv2.android.core.domain.data.network.response.deserializers.TeaserResponseCustomDeserializer
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserItemsResponse
import dk.tv2.android.core.domain.entity.ViewItem
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ArticleRetrofitFactory {
    private const val BASE_URL = "https://appservice.backend.example/"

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

    /**
     * Interceptors run in the order added, so the logger sees the URL and query parameters after
     * HostSelectionInterceptor has rewritten them.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        return OkHttpClient.Builder()
            .addInterceptor(HostSelectionInterceptor)
            .apply {
                loggingInterceptor.apply {
                    // BODY logs headers and full bodies of every request and response.
                    level = HttpLoggingInterceptor.Level.BODY
                }
                addInterceptor(loggingInterceptor)
            }
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Custom deserializers affect parsing only. serializeNulls makes outgoing JSON keep null
     * fields instead of dropping them.
     */
    private fun createCustomSerializer(): Gson {
        return GsonBuilder().apply {
            registerTypeAdapter(TeaserItemsResponse::class.java, TeaserResponseCustomDeserializer())
            registerTypeAdapter(ViewItem::class.java, ArticleViewItemCustomDeserializer())
            serializeNulls()
        }.create()
    }
}
