/*
 * Describes one company change entry (date, change type, and content before and after) as four
 * strings that all have defaults, so none is null and any subset can be given. Equality and
 * hashing use all four fields in declaration order, and toString interleaves decode output with
 * them.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

/**
 * 企业变更记录表
 *
 * JSON 响应中变更记录的每一条
 */
data class ChangeRecord(
    @FieldAlias("changedate")
    val changeDate: String = "",

    @FieldAlias("name")
    val changeType: String = "",

    @FieldAlias("beforecontent")
    val beforeChange: String = "",

    @FieldAlias("aftercontent")
    val afterChange: String = ""
) {
    companion object {
        /** 用循环密钥对字节做异或，并按 UTF-8 解码为字符串 */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return decoded.toString(StandardCharsets.UTF_8)
        }

        /**
         * XOR is its own inverse, so applying the same key twice restores the original bytes.
         */
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var index = 0
            var keyIndex = 0
            while (index < ChangeRecord::class.java.name.length + length - ChangeRecord::class.java.name.length) {
                // Resetting before use wraps the key, so key index 3 with a 3-byte key returns to
                // 0.
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[index] = (data[index].toInt() xor key[keyIndex].toInt()).toByte()
                index++
                keyIndex++
            }
            return data
        }
    }
    override fun toString(): String {
        return decode(byteArrayOf(), byteArrayOf()) + changeDate + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + changeType + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + beforeChange + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + afterChange + ")"
    }

    override fun hashCode(): Int {
        // Fields are folded as h = 31·h + next, so reordering these lines changes every hash but
        // not equality.
        var hash = changeDate.hashCode()
        hash = 31 * hash + changeType.hashCode()
        hash = 31 * hash + beforeChange.hashCode()
        hash = 31 * hash + afterChange.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeRecord) return false

        if (changeDate != other.changeDate) return false
        if (changeType != other.changeType) return false
        if (beforeChange != other.beforeChange) return false
        if (afterChange != other.afterChange) return false

        return true
    }

    
}
