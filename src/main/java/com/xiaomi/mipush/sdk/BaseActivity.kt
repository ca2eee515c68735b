/*
 * Base screen for the activities that extend it: onCreate styles the system bars through
 * ImmersionBar, and the rest are helpers for toasts and for an empty-state block (container,
 * title, optional retry button). handleApiResult turns a failed Result into an ApiError and hands
 * it to handleApiError, which shows a toast and fills the block. The companion turns byte arrays
 * into the strings used by describeError and the default empty message.
 */
package com.xiaomi.mipush.sdk

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar

import unnamed.ApiError
import unnamed.ErrorMessages

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        // XORs the data in place with the key, repeating the key as needed.
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataSize = data.size
            val keySize = key.size
            var keyIndex = 0
            var dataIndex = 0
            // The class name's length is added and taken away again in the bound, so the loop runs
            // exactly dataSize times. With 5 data bytes and a 2-byte key, the key indices used are
            // 0, 1, 0, 1, 0.
            val className = BaseActivity::class.java.name!!
            while (dataIndex < dataSize + className.length - className.length) {
                if (keyIndex >= keySize) {
                    keyIndex = 0
                }
                data[dataIndex] = (data[dataIndex].toInt().xor(key[keyIndex].toInt())).toByte()
                dataIndex++
                keyIndex++
            }
            return data
        }

        internal fun decodeString(encoded: ByteArray, key: ByteArray): String {
            // xorBytes works in place, so the caller's array holds the decoded bytes afterwards.
            val data = xorBytes(encoded, key)
            return String(data, Charsets.UTF_8)
        }

        @JvmStatic
        internal fun dispatchClick(callback: () -> Unit, it: View) {
            callback.invoke()
        }

        @JvmStatic
        internal fun dispatchButtonClick(callback: () -> Unit, it: View) {
            callback.invoke()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImmersionBar()
    }

    fun setupImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .init()
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun showLoading(show: Boolean) {}

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    fun handleApiError(
        error: ApiError,
        emptyState: LinearLayout? = null,
        emptyTitle: TextView? = null,
        emptyButton: Button? = null,
        onRetry: (() -> Unit)? = null
    ) {
        Toast.makeText(this, ErrorMessages.message(error), Toast.LENGTH_SHORT).show()
        // The toast is shown in every case, but the empty state is filled only when both its
        // container and its title are passed.
        if (emptyState != null && emptyTitle != null) {
            emptyState.visibility = View.VISIBLE
            emptyTitle.text = describeError(error)
            emptyButton?.apply {
                // The button shows only for errors that ErrorMessages.isRetryable accepts. When
                // onRetry is null no listener is set, so any earlier one stays.
                val retryEnabled = ErrorMessages.isRetryable(error)
                visibility = if (retryEnabled) View.VISIBLE else View.GONE
                if (retryEnabled && onRetry != null) {
                    setOnClickListener {
                        dispatchClick(onRetry, it)
                    }
                }
            }
        }
    }

    /**
     * The when has no else branch, so these six cases must cover every ApiError kind for it to
     * build. Each case has its own byte pair.
     */
    fun describeError(error: ApiError): String = when (error) {
        is ApiError.Network -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
        is ApiError.Timeout -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
        is ApiError.Server -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
        is ApiError.Auth -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
        is ApiError.Parse -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
        is ApiError.Unknown -> decodeString(
            byteArrayOf(),
            byteArrayOf(),
        )
    }

    fun <T> handleApiResult(
        result: Result<T>,
        emptyState: LinearLayout? = null,
        emptyTitle: TextView? = null,
        emptyButton: Button? = null,
        onRetry: (() -> Unit)? = null
    ) {
        // On success the empty state is hidden; exceptionOrNull then returns null, so the method
        // ends on the next line.
        if (result.isSuccess && emptyState != null) {
            emptyState.visibility = View.GONE
        }
        val cause = result.exceptionOrNull() ?: return
        // An ApiError is passed on as is, and any other exception is mapped by
        // ApiError.fromThrowable.
        val apiError = (cause as? ApiError) ?: ApiError.fromThrowable(cause)
        handleApiError(apiError, emptyState, emptyTitle, emptyButton, onRetry)
    }

    fun hideEmptyState(emptyState: LinearLayout) {
        emptyState.visibility = View.GONE
    }

    fun showEmptyState(
        emptyState: LinearLayout,
        emptyTitle: TextView,
        emptyButton: Button? = null,
        message: String = decodeString(
            byteArrayOf(),
            byteArrayOf(),
        ),
        showRetry: Boolean = false,
        onRetry: (() -> Unit)? = null
    ) {
        emptyState.visibility = View.VISIBLE
        emptyTitle.text = message
        emptyButton?.apply {
            // Retry is off by default, so the button is hidden unless showRetry is true. A
            // listener is set only when onRetry is also given.
            visibility = if (showRetry) View.VISIBLE else View.GONE
            if (showRetry && onRetry != null) {
                setOnClickListener {
                    dispatchButtonClick(onRetry, it)
                }
            }
        }
    }
}
