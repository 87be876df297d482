/*
 * Keeps PEM as an alias of Pem, but every use is a compile error.
 */
package dev.fentefen.cryptography.serialization.pem

@Deprecated("Renamed to Pem", ReplaceWith("Pem"), level = DeprecationLevel.ERROR)
public typealias PEM = Pem
