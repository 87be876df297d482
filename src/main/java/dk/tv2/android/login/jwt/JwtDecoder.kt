/*
 * Extracts the middle, payload section of a JWT and decodes it from URL-safe Base64 into a UTF-8
 * string, without checking the signature.
 */
package dk.tv2.android.login.jwt

import android.util.Base64
import java.nio.charset.Charset

object JwtDecoder {
    const val JWT_TOKEN_CHARSET = "UTF-8"

    // Returns the decoded payload section of the token, or "" when it has none.
    fun getDecodedJwt(jwt: String) : String {
        // Trailing empty pieces are dropped, so "a.b." yields two parts and still reaches the
        // payload.
        val splitToken = jwt.split("[.]".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        return if(splitToken.size >= 2) {

            val body = splitToken[1]
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and
            // nothing here catches it.
            String(Base64.decode(body.toByteArray(
                    Charset.forName(JWT_TOKEN_CHARSET)), Base64.URL_SAFE),
                    Charset.forName(JWT_TOKEN_CHARSET))
        } else {
            ""
        }
    }
}
