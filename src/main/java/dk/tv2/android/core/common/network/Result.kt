package dk.tv2.android.core.common.network

/**
 * Loading and Failure use Nothing, so thanks to the out variance they fit any Result<R>.
 */
sealed class Result<out R> {
    /**
     * Success response with expected result
     */
    data class Success<out R>(val result: R) : Result<R>()

    /**
     * Failure response with exception
     */
    data class Failure(val exception: Exception) : Result<Nothing>()

    /**
     * Loading in progress
     */
    data object Loading : Result<Nothing>()


}
