/*
 * Maps each ApiError case to a fixed English message and decides whether retrying may help; both
 * methods are static for Java callers.
 */
package unnamed

// The text a user sees for an ApiError, and whether trying again can help.
object ErrorMessages {
    /**
     * This when has no else branch, so a new ApiError case will not compile until it gets a
     * message here.
     */
    @JvmStatic
    fun message(error: ApiError): String = when (error) {
        is ApiError.Network -> "No network connection"
        is ApiError.Timeout -> "The server took too long to answer"
        is ApiError.NoData -> "No data found"
        is ApiError.Server -> "Server error (${error.code})"
        is ApiError.Auth -> "Not authorized"
        is ApiError.EmptyBody -> "The server sent no data"
        is ApiError.Parse -> "The server's answer could not be read"
        is ApiError.Unknown -> "Something went wrong"
    }

    /**
     * Network and Timeout errors are retryable, and so is a Server error with code 500 or above;
     * for example, 503 yes and 404 no.
     */
    @JvmStatic
    fun isRetryable(error: ApiError): Boolean = when (error) {
        is ApiError.Network, is ApiError.Timeout -> true
        is ApiError.NoData -> false
        is ApiError.Server -> error.code >= 500
        else -> false
    }
}
