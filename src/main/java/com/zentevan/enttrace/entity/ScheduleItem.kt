/*
 * Holds one immutable schedule entry: a title, a start timestamp, an optional end timestamp, a
 * reminder timestamp, a completion flag, a creation time, a repeat type, a category, a note and a
 * last-notification time. repeatType and category default to strings that the companion's
 * decodeString builds at construction; it XORs the byte array in place with a repeating key before
 * reading it as UTF-8. equals, hashCode and toString each cover all eleven fields, so changing any
 * one field, such as lastNotified after a reminder, yields an item that is not equal to the
 * original.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets

data class ScheduleItem(
    val id: Long,
    val title: String,
    val startTime: Long,        // timestamp
    val endTime: Long?,         // timestamp or null
    val remindTime: Long,       // timestamp
    val isCompleted: Boolean,
    val createdAt: Long,
    val repeatType: String = decodeString(byteArrayOf(), byteArrayOf()),
    val category: String = decodeString(byteArrayOf(), byteArrayOf()),
    val note: String = "",                                     // 备注说明
    val lastNotified: Long = 0    // timestamp of last reminder notification (0 = never)
) {
    companion object {
        // XORs data in place with the repeating key
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            for (i in data.indices) {
                // Key bytes cycle by i % key.size, so with a 3-byte key, data byte 4 uses key byte
                // 1.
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
            // endTime is nullable: two null end times count as equal, while null against any
            // timestamp does not.
            other is ScheduleItem -> id == other.id &&
                    title == other.title &&
                    startTime == other.startTime &&
                    endTime == other.endTime &&
                    remindTime == other.remindTime &&
                    isCompleted == other.isCompleted &&
                    createdAt == other.createdAt &&
                    repeatType == other.repeatType &&
                    category == other.category &&
                    note == other.note &&
                    lastNotified == other.lastNotified
            else -> false
        }
    }

    override fun hashCode(): Int = computeHashCode()

    override fun toString(): String = "${decodeString(byteArrayOf(), byteArrayOf())}$id" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$title" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$startTime" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$endTime" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$remindTime" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$isCompleted" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$createdAt" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$repeatType" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$category" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$note" +
            "${decodeString(byteArrayOf(), byteArrayOf())}$lastNotified" +
            ")"

    private fun computeHashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startTime.hashCode()
        // A null endTime contributes 0 at this step, so the running value is only multiplied by
        // 31; a running value of 219 becomes 6789.
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + remindTime.hashCode()
        // booleans hash as 1 / 0
        result = 31 * result + (if (isCompleted) 1 else 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + repeatType.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + lastNotified.hashCode()
        return result
    }
}
