/*
 * Holds one immutable record entry of six fields, with an id that defaults to the creation time in
 * milliseconds. Equality and hashing both cover every field, so two entries with matching values
 * collapse to one in hash-based collections. The text form joins each field after a prefix
 * produced by the companion's decodeString, which XORs the given bytes in place with a repeating
 * key and reads the result as UTF-8.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets

data class RecordItem(
    val id: Long = System.currentTimeMillis(),
    val type: String,
    val unit: String,
    val date: String,           // 记录日期
    val amount: String,         // 金额/数值
    val consumption: String
) {
    companion object {
        // XORs data in place with the repeating key
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            for (i in data.indices) {
                // The key repeats via i % key.size, so a 5-byte input with a 2-byte key uses key
                // bytes 0, 1, 0, 1, 0; the caller's array is overwritten, not copied.
                data[i] = (data[i].toInt() xor key[i % key.size].toInt()).toByte()
            }
            return data
        }

        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            return String(xorBytes(data, key), StandardCharsets.UTF_8)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is RecordItem -> id == other.id &&
                    type == other.type &&
                    unit == other.unit &&
                    date == other.date &&
                    amount == other.amount &&
                    consumption == other.consumption
            else -> false
        }
    }

    override fun hashCode(): Int = computeHashCode()

    override fun toString(): String = "${decodeString(byteArrayOf(), byteArrayOf())}$id" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$type" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$unit" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$date" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$amount" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$consumption" +
            ")"

    private fun computeHashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + consumption.hashCode()
        return result
    }
}
