/*
 * Models an outcome as success with a result, failure with an exception, or loading.
 */
package dk.tv2.android.core.domain.utils

sealed class Resource<out R> {

    data class Success<out T>(val result: T) : Resource<T>()

    data class Failure(val exception: Exception) : Resource<Nothing>()

    data object Loading : Resource<Nothing>()
}
