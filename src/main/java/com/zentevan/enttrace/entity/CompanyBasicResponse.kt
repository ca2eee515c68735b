/*
 * Wraps a single required company-basic-info value in a Serializable response whose equality, hash
 * and text form all depend on that value alone.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

data class CompanyBasicResponse(
    @FieldAlias("basic")
    val basic: CompanyBasicInfo
): java.io.Serializable {
    /**
     * The companion is static and holds no state, so it adds nothing to the serialized form.
     */
    companion object {
        /** 用循环密钥对字节做异或，并按 UTF-8 解码为字符串 */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return decoded.toString(StandardCharsets.UTF_8)
        }

        /**
         * Modifies data in place; with a 4-byte key and 10 data bytes the key indices run 0–3,
         * 0–3, then 0–1.
         */
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var index = 0
            var keyIndex = 0
            while (index < CompanyBasicResponse::class.java.name.length + length - CompanyBasicResponse::class.java.name.length) {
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
        return decode(byteArrayOf(), byteArrayOf()) + basic + ")"
    }

    override fun hashCode(): Int {
        // Delegating to basic keeps this hash consistent with equals, which also compares only
        // basic.
        return basic.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyBasicResponse) return false

        if (basic != other.basic) return false

        return true
    }
}
