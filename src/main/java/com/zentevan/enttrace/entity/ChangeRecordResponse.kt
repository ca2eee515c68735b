/*
 * Wraps a change-record list that may arrive under any of four keys, each kept as a separate
 * nullable field. getAllChangeRecords picks the first one present, while equality, hashing and
 * toString still treat all four fields independently.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

data class ChangeRecordResponse(
    @FieldAlias("changerecord")
    val changeRecords: List<ChangeRecord>? = null,

    @FieldAlias("list")
    val list: List<ChangeRecord>? = null,

    @FieldAlias("records")
    val records: List<ChangeRecord>? = null,

    @FieldAlias("data")
    val data: List<ChangeRecord>? = null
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
            // The bound reduces to data.size; both indices advance together, one key byte per data
            // byte.
            while (index < ChangeRecordResponse::class.java.name.length + length - ChangeRecordResponse::class.java.name.length) {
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

    /** 返回第一个非空的记录列表，都为空时返回空列表 */
    fun getAllChangeRecords(): List<ChangeRecord> {
        // Only null falls through: if changeRecords is null and list is an empty list, that empty
        // list is returned and records and data are never read.
        return changeRecords ?: list ?: records ?: data ?: emptyList()
    }
    override fun toString(): String {
        return decode(byteArrayOf(), byteArrayOf()) + changeRecords + decode(
            byteArrayOf(), byteArrayOf()
        ) + list + decode(
            byteArrayOf(), byteArrayOf()
        ) + records + decode(
            byteArrayOf(),
            byteArrayOf()
        ) + data + ")"
    }

    override fun hashCode(): Int {
        // Position matters: for the same list hash h, setting only list gives 961·h while setting
        // only data gives h.
        var result = changeRecords?.hashCode() ?: 0
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (records?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeRecordResponse) return false

        // Two responses holding the same records under different keys are unequal, even though
        // getAllChangeRecords returns the same list for both.
        if (changeRecords != other.changeRecords) return false
        if (list != other.list) return false
        if (records != other.records) return false
        if (data != other.data) return false

        return true
    }
}
