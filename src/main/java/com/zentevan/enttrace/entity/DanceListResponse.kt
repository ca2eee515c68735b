/*
 * Wraps one batch of DanceItem records together with a total count. Nothing ties total to
 * list.size, so it can report more items than the list holds. Equality, hashing and the
 * XOR-decoded toString follow the same pattern as the other entity classes.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

data class DanceListResponse(
    @field:FieldAlias("list") val list: List<DanceItem>,
    @field:FieldAlias("total") val total: Int
) {
    companion object {
        // XORs the bytes in place with the key, repeating the key as needed
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val keyLength = key.size
            var j = 0
            for (i in bytes.indices) {
                if (j >= keyLength) j = 0
                bytes[i] = (bytes[i].toInt() xor key[j].toInt()).toByte()
                j++
            }
            return bytes
        }
        @JvmStatic
        fun decryptString(encryptedBytes: ByteArray, key: ByteArray): String {
            return String(xorBytes(encryptedBytes, key), StandardCharsets.UTF_8)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceListResponse) return false

        // List equality compares elements in order using DanceItem.equals, so the same items in a
        // different order are unequal.
        if (list != other.list) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // The list's hash depends on each DanceItem's hashCode and on their order.
        var result = list.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(decryptString(byteArrayOf(), byteArrayOf()))
            // Appending the list calls DanceItem.toString on each element.
            append(list)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(total)
            append(")")
        }
    }


}
