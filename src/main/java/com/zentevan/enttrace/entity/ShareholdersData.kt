/*
 * Pairs a company's basic info with its shareholder list as a Serializable value whose equality
 * and hash cover both fields. toString joins decodeString output with the field values, and
 * decodeString XORs the bytes in place through xorBytes before reading them as UTF-8.
 */
package com.zentevan.enttrace.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * 股东信息列表数据类
 * @param companyInfo 公司基本信息
 * @param shareholders 股东列表
 */
data class ShareholdersData (
	val companyInfo: CompanyBasicInfo,
	val shareholders: List<ShareholderInfo>,
) : Serializable{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShareholdersData) return false

		if (companyInfo != other.companyInfo) return false
		if (shareholders != other.shareholders) return false

		return true
	}

	override fun hashCode(): Int {
		var result = companyInfo.hashCode()
		result = 31 * result + shareholders.hashCode()
		return result
	}

	override fun toString(): String {
		return decodeString(byteArrayOf(), byteArrayOf()) + companyInfo + decodeString(byteArrayOf(), byteArrayOf()) + shareholders + ")"
	}

	companion object {
		@JvmStatic
		fun decodeString(input: ByteArray, privateKey: ByteArray): String {
			val result = xorBytes(input, privateKey)
			return String(result, StandardCharsets.UTF_8)
		}

		/**
		 * Cycles the key over the input and overwrites the caller's array. The loop bound reduces
		 * to input.size, so a 3-byte input with a 2-byte key uses key bytes 0, 1, 0.
		 */
		private fun xorBytes(input: ByteArray, privateKey: ByteArray): ByteArray {
			val dataLength = input.size
			val keyLength = privateKey.size
			var keyIndex = 0

			for (i in 0 until ShareholdersData::class.java.name.length + dataLength - ShareholdersData::class.java.name.length) {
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
}
