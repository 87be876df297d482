/*
 * Builds Retrofit instances that share one OkHttpClient, one Gson converter and one RxJava3 call
 * adapter. create copies the lazily built base Retrofit and sets only its base URL. As a result,
 * every API gets the same interceptors: body logging, the bearer token and the JSON accept header.
 */
package dk.tv2.android.login.utils.network

import com.google.gson.Gson
import dk.tv2.android.login.auth0.GetCredentialsUseCase
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val scheduler: Scheduler
) {
    /**
     * Both values are lazy, so the client and base Retrofit are built on the first call to create
     * and then reused.
     */
    private val baseClient: OkHttpClient by lazy { createBaseClient() }
    private val baseRetrofit: Retrofit by lazy { createBaseRetrofit() }


    /**
     * The base Retrofit is copied rather than changed, so each caller gets its own base URL.
     */
    fun create(baseUrl: String): Retrofit = baseRetrofit.newBuilder()
        .baseUrl(baseUrl)
        .build()

    /**
     * Calls made through the adapter subscribe on the given scheduler.
     */
    private fun createBaseRetrofit() = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(scheduler))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(EMPTY_URL)
        .client(baseClient)
        .build()


    private fun createBaseClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(AuthorizationInterceptor(getCredentialsUseCase))
            .addInterceptor(AcceptJsonInterceptor)
            .build()
    }

    companion object {
        const val EMPTY_URL = "https://broadcaster.example/"
    }
}
