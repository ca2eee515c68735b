/*
 * Sorts server-call failures into kinds so callers can branch on them. The Factory maps HTTP
 * statuses, envelope statuses and thrown exceptions onto the subclasses. EmptyBody and NoData are
 * shared single instances of Parse and Server.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException

// What went wrong with a server call, by kind.
sealed class ApiError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class Network(cause: Throwable? = null) : ApiError("network error", cause)
    class Timeout(cause: Throwable? = null) : ApiError("timeout", cause)
    open class Server(val code: Int, message: String) : ApiError(message)
    class Auth(val code: Int) : ApiError("not authorized ($code)")
    open class Parse(cause: Throwable? = null) : ApiError("bad response", cause)
    /**
     * Takes the cause's message when there is one, else "unknown error".
     */
    class Unknown(cause: Throwable? = null) : ApiError(cause?.message ?: "unknown error", cause)

    object EmptyBody : Parse()
    /**
     * Code 210 lets fromStatus hand back this one shared object instead of building a new Server.
     */
    object NoData : Server(210, "no data")

    companion object Factory {
        // An HTTP status that is not a success.
        @JvmStatic
        fun fromError(code: Int): ApiError = when (code) {
            // For example, 401 gives Auth(401), 408 gives a Timeout with no cause, and 500 gives
            // Server(500, "HTTP 500").
            401, 403 -> Auth(code)
            408 -> Timeout()
            else -> Server(code, "HTTP $code")
        }

        @JvmStatic
        fun fromException(exception: Exception): ApiError = fromThrowable(exception)

        // A status in the server's envelope that is not 0.
        @JvmStatic
        fun fromStatus(status: Int, message: String?): ApiError =
            if (status == NoData.code) NoData else Server(status, message ?: "")

        /**
         * Order matters: SocketTimeoutException is an IOException, so it must be tested first to
         * become Timeout rather than Network. An ApiError comes back as it is, so converting twice
         * does not nest.
         */
        @JvmStatic
        fun fromThrowable(throwable: Throwable): ApiError = when (throwable) {
            is ApiError -> throwable
            is SocketTimeoutException -> Timeout(throwable)
            is IOException -> Network(throwable)
            is com.google.gson.JsonParseException, is IllegalStateException -> Parse(throwable)
            else -> Unknown(throwable)
        }
    }
}
