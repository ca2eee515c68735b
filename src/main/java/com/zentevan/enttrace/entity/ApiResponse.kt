/*
 * Holds a status code, a message and an optional typed result, with equality, hashing and text
 * form built from those three values; decode XORs bytes with a repeating key and reads the outcome
 * as UTF-8 for toString.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

/**
 * 统一 API 响应数据类
 */
data class ApiResponse<T>(
    @FieldAlias("status")
    val status: Int,

    @FieldAlias("msg")
    val msg: String,

    @FieldAlias("result")
    val result: T?
) {
    companion object {
        /** 用循环密钥对字节做异或，并按 UTF-8 解码为字符串 */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return decoded.toString(StandardCharsets.UTF_8)
        }

        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var index = 0
            var keyIndex = 0
            // The two name-length terms cancel, so the loop runs data.size times; 5 bytes with a
            // 2-byte key use key indices 0, 1, 0, 1, 0.
            while (index < ApiResponse::class.java.name.length + length - ApiResponse::class.java.name.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                // Overwrites the caller's array in place; an empty key with non-empty data fails
                // on key[0].
                data[index] = (data[index].toInt() xor key[keyIndex].toInt()).toByte()
                index++
                keyIndex++
            }
            return data
        }
    }
    override fun toString(): String {
        return decode(byteArrayOf(), byteArrayOf()) + status + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + msg + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + result + ")"
    }

    override fun hashCode(): Int {
        var hash = status
        hash = 31 * hash + msg.hashCode()
        // Example: status 2 and msg "a" (hash 97) with a null result give 31 × 2 + 97 = 159, then
        // 31 × 159 + 0 = 4929.
        hash = 31 * hash + (result?.hashCode() ?: 0)
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection means T itself is not compared, only the result value.
        if (other !is ApiResponse<*>) return false

        if (status != other.status) return false
        if (msg != other.msg) return false
        if (result != other.result) return false

        return true
    }


}
