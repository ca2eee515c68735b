/*
 * Holds a name, image and URL triple that can be serialized, and exposes them again under the
 * aliases title, thumb and videoUrl. Equality and hashing cover all three constructor values. The
 * companion's XOR decoder supplies the text segments that toString places between the fields.
 */
package com.zentevan.enttrace.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class DanceBean(val name: String, val img: String, val url: String):Serializable {
    /**
     * This is a getter with no backing field, so it always reads name and plays no part in equals,
     * hashCode or the data-class components.
     */
    public val title:String
        get() = name
    public val thumb:String
        get() = img
    public val videoUrl: String
        get() = url

    /**
     * Identical references return at once; null or any non-DanceBean is unequal; otherwise name,
     * img and url must all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceBean) return false

        if (name != other.name) return false
        if (img != other.img) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds name, img and url in that order with multiplier 31, so beans that are equal under
        // equals always hash alike.
        var result = name.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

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

    override fun toString(): String {
        // Decoded segments alternate with name, img and url, and a closing parenthesis ends the
        // text.
        return buildString {
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(name)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(img)
            append(decryptString(byteArrayOf(), byteArrayOf()))
            append(url)
            append(")")
        }
    }

}
