/*
 * The companion invoke builds a TeasersApi proxy from ArticleRetrofitFactory; the interface
 * declares no request methods.
 */
package dk.tv2.android.core.domain.data.network.api.appservice

import dk.tv2.android.core.domain.data.network.ArticleRetrofitFactory

interface TeasersApi {
    companion object {
        operator fun invoke(): TeasersApi {
            return ArticleRetrofitFactory.create().create(TeasersApi::class.java)
        }
    }
}
