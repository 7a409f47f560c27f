/*
 * Failure extends ServerResult<Nothing>, so with the covariant T one Failure fits any
 * ServerResult. Being sealed, the class lets a when expression cover both cases.
 */
package com.ralvaria.security

/** The answer of a server call: its data, or the message of why it failed. */
sealed class ServerResult<out T> {
    data class Success<out T>(val data: T) : ServerResult<T>()
    data class Failure(val message: String) : ServerResult<Nothing>()
}
