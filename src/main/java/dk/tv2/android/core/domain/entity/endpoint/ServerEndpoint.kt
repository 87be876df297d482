/*
 * Pairs an app string with an endpoint string; both default to empty.
 */
package dk.tv2.android.core.domain.entity.endpoint

class ServerEndpoint(
    val app: String = "",
    val endpoint: String = "",
)
