/*
 * Selects between production and staging; Auth0Config defaults to PRODUCTION.
 */
package dk.tv2.android.login

enum class Environment {
    PRODUCTION,
    STAGING
}
