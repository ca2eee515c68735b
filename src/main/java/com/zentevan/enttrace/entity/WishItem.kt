/*
 * Describes one wish with its content, tags, creation time and completion state, where completedAt
 * stays null unless it is set. Equality and hash cover all six fields. toString joins decodeString
 * output with each field value, and decodeString turns bytes into UTF-8 text after xorBytes XORs
 * them with a repeating key.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets

/**
 * 愿望项数据类
 * @param id 愿望ID
 * @param content 愿望内容
 * @param tags 标签列表
 * @param createdAt 创建时间
 * @param isCompleted 是否完成
 * @param completedAt 完成时间
 */
data class WishItem(
	val id: Long,
	val content: String,
	val tags: List<String>,
	val createdAt: Long,
	val isCompleted: Boolean,
	val completedAt: Long? = null,
) {
	companion object {
		@JvmStatic
		fun decodeString(input: ByteArray, privateKey: ByteArray): String {
			val result = xorBytes(input, privateKey)
			return String(result, StandardCharsets.UTF_8)
		}

		/**
		 * Changes the passed array itself and returns it, so callers must not expect the input
		 * bytes to survive. The loop bound cancels to input.size, and keyIndex wraps to 0 once it
		 * reaches keyLength.
		 */
		private fun xorBytes(input: ByteArray, privateKey: ByteArray): ByteArray {
			val dataLength = input.size
			val keyLength = privateKey.size
			var keyIndex = 0

			for (i in 0 until WishItem::class.java.name.length + dataLength - WishItem::class.java.name.length) {
				if (keyIndex >= keyLength)
					keyIndex = 0

				val dataByte = input[i].toInt()
				val keyByte = privateKey[keyIndex].toInt()
				input[i] = (dataByte xor keyByte).toByte()
				keyIndex++
			}
			return input
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WishItem) return false

		if (id != other.id) return false
		if (content != other.content) return false
		if (tags != other.tags) return false
		if (createdAt != other.createdAt) return false
		if (isCompleted != other.isCompleted) return false
		if (completedAt != other.completedAt) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + content.hashCode()
		result = 31 * result + tags.hashCode()
		result = 31 * result + createdAt.hashCode()
		result = 31 * result + (if (isCompleted) 1 else 0)
		// A null completedAt contributes 0, just as a false isCompleted contributes 0 on the line
		// above.
		result = 31 * result + (completedAt?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return decodeString(byteArrayOf(), byteArrayOf()) + id +
				decodeString(byteArrayOf(), byteArrayOf()) + content +
				decodeString(byteArrayOf(), byteArrayOf()) + tags +
				decodeString(byteArrayOf(), byteArrayOf()) + createdAt +
				decodeString(byteArrayOf(), byteArrayOf()) + isCompleted +
				decodeString(byteArrayOf(), byteArrayOf()) + completedAt + ")"
	}
}
