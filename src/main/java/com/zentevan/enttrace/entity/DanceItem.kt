/*
 * Describes one dance resource whose backing fields carry FieldAlias names identical to the
 * property names. Equality and hashing cover all nine fields, including the nullable resDesc.
 * toDanceBean narrows a record to the three values DanceBean keeps. The companion's XOR decoder
 * supplies the segments that toString interleaves with the field values.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

data class DanceItem(
    @field:FieldAlias("id") val id: Long,
    @field:FieldAlias("resName") val resName: String,
    @field:FieldAlias("poster") val poster: String,
    @field:FieldAlias("videoUrl") val videoUrl: String,
    @field:FieldAlias("resDesc") val resDesc: String?,
    @field:FieldAlias("type") val type: String,
    @field:FieldAlias("resPosterId") val resPosterId: Long,
    @field:FieldAlias("createAt") val createAt: Long,
    @field:FieldAlias("updateAt") val updateAt: Long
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

    /**
     * Every one of the nine fields must match. The comparison on resDesc is null-safe, so two null
     * descriptions count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceItem) return false

        if (id != other.id) return false
        if (resName != other.resName) return false
        if (poster != other.poster) return false
        if (videoUrl != other.videoUrl) return false
        if (resDesc != other.resDesc) return false
        if (type != other.type) return false
        if (resPosterId != other.resPosterId) return false
        if (createAt != other.createAt) return false
        if (updateAt != other.updateAt) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier fold runs in constructor order, so it stays consistent with equals.
        var result = id.hashCode()
        result = 31 * result + resName.hashCode()
        result = 31 * result + poster.hashCode()
        result = 31 * result + videoUrl.hashCode()
        // A null resDesc contributes 0 here instead of calling hashCode on null.
        result = 31 * result + (resDesc?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + resPosterId.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + updateAt.hashCode()
        return result
    }

    /**
     * Keeps only resName, poster and videoUrl. Two items that differ only in id, resDesc, type,
     * resPosterId or timestamps therefore map to equal DanceBeans.
     */
    fun toDanceBean() = DanceBean(resName, poster, videoUrl)

    override fun toString(): String {
        return buildString {
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(id)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(resName)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(poster)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(videoUrl)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            // A null resDesc is appended as the text "null".
            append(resDesc)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(type)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(resPosterId)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(createAt)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(updateAt)
            // The closing parenthesis follows the final field, updateAt.
            append(")")
        }
    }


}
