/*
 * Holds one page of search results of any element type: the total count, the searched keyword and
 * the returned list. These default to zero, an empty string and an empty list. FieldAlias pairs
 * each property with a field name. Equality and hashing cover all three values, and toString
 * interleaves helper-produced label text with them.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import unnamed.FieldAlias

data class SearchResponse<T>(
    @FieldAlias("total") val total: Int = 0,
    @FieldAlias("keyword") val keyword: String = "",
    @FieldAlias("list") val list: List<T> = emptyList(),
) {
    /**
     * Builds the text in order: a label before total, a label before keyword, a label before list,
     * then a closing parenthesis.
     */
    override fun toString(): String = decodeXorString(byteArrayOf(), byteArrayOf()) + total + decodeXorString(byteArrayOf(), byteArrayOf()) + keyword + decodeXorString(byteArrayOf(), byteArrayOf()) + list + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses a star projection because T is erased at runtime, so two responses with different
        // element types but equal lists compare equal.
        if (other !is SearchResponse<*>) return false
        if (total != other.total) return false
        if (keyword != other.keyword) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds total, keyword and list in that order with the 31 multiplier, so the same values
        // always yield the same hash.
        var result = total.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    companion object {
        /**
         * XORs data in place against the cycling key bytes; the loop covers exactly data.size
         * bytes.
         */
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            val nameLength = SearchResponse::class.java.name.length
            for (i in 0 until nameLength + dataLength - nameLength) {
                if (keyIndex >= keyLength) keyIndex = 0
                data[i] = data[i] xor key[keyIndex]
                ++keyIndex
            }
            return data
        }

        @JvmStatic
        fun decodeXorString(data: ByteArray, key: ByteArray) = String(xorWithKey(data, key), StandardCharsets.UTF_8)
    }
}
