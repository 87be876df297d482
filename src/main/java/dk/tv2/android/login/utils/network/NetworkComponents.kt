/*
 * Process-wide holder for the login and consents Retrofit instances, which share a single
 * RetrofitFactory.
 */
package dk.tv2.android.login.utils.network

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit

object NetworkComponents {
    private lateinit var retrofitFactory: RetrofitFactory

    private lateinit var loginBaseUrl: String
    private lateinit var consentsBaseUrl: String

    /**
     * This must run before either Retrofit property is first read, because otherwise the lateinit
     * fields throw UninitializedPropertyAccessException.
     */
    fun init(
        getCredentialsUseCase: GetCredentialsUseCase,
        loginBaseUrl: String,
        consentsBaseUrl: String
    ) {
        this.loginBaseUrl = loginBaseUrl
        this.consentsBaseUrl = consentsBaseUrl

        retrofitFactory = RetrofitFactory(getCredentialsUseCase, Schedulers.io())
    }

    /**
     * The instance is built once on first access, so calling init again afterwards does not change
     * it.
     */
    val loginRetrofit: Retrofit by lazy { retrofitFactory.create(loginBaseUrl) }
    val consentsRetrofit: Retrofit by lazy { retrofitFactory.create(consentsBaseUrl) }
}
