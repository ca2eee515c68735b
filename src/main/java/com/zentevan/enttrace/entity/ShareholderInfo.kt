/*
 * Holds one shareholder record as strings, each property bound by FieldAlias to a source field key
 * and empty by default. The companion XORs a key array against a data array, cycling through the
 * data bytes, and decodes the result as UTF-8. toString joins such decoded labels with the
 * property values in declaration order and ends with a closing parenthesis.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

/**
 * 股东信息
 * @param name 名称
 * @param shareholderType 股东类型
 * @param subscribeAmount 认缴出资额
 * @param subscribeRatio 认缴出资比例
 * @param paidcapitaltype 实缴出资类型
 * @param cardType 证件类型
 * @param cardNo 证件号码
 * @param paidcapitaldate 实缴出资日期
 * @param type 类型
 * @constructor 股东信息
 */
data class ShareholderInfo(
    @FieldAlias("name")
    val name: String = "",              // 名称
    @FieldAlias("position")
    val shareholderType: String = "",   // 股东类型
    @FieldAlias("subcapital")
    val subscribeAmount: String = "",   // 认缴出资额
    @FieldAlias("subratio")
    val subscribeRatio: String = "",    // 认缴出资比例
    @FieldAlias("paidcapitaltype")
    val paidcapitaltype: String = "",   // 实缴出资类型
    @FieldAlias("cardtype")
    val cardType: String = "",          // 证件类型
    @FieldAlias("cardno")
    val cardNo: String = "",            // 证件号码
    @FieldAlias("paidcapitaldate")
    val paidcapitaldate: String = "",   // 实缴出资日期
    @FieldAlias("type")
    val type: String = ""               // 类型
) {
    companion object {

        @JvmStatic
        fun decryptString(keyBytes: ByteArray, dataBytes: ByteArray): String {
            // The XOR result is written into the keyBytes array itself, so the caller's key array
            // is overwritten before it is decoded.
            val result: ByteArray = xorBytes(keyBytes, dataBytes)

            // 指定UTF-8字符集创建字符串
            return String(result, StandardCharsets.UTF_8)
        }

        /**
         * 对字节数组进行异或操作
         */
        private fun xorBytes(key: ByteArray, data: ByteArray): ByteArray {
            // Despite the names, dataLen is the key length and sets how many bytes are produced,
            // while keyLen is the data length and sets where the cycling index wraps.
            val dataLen: Int = key.size
            val keyLen: Int = data.size
            var keyIndex = 0

            // With a 3-byte key and 2-byte data, key positions 0, 1 and 2 are combined with data
            // indices 0, 1 and 0.
            for (i in 0..<dataLen) {
                // 循环使用密钥
                if (keyIndex >= keyLen) keyIndex = 0

                // 异或操作
                key[i] = (key[i].toInt() xor data[keyIndex].toInt()).toByte()
                keyIndex++
            }

            return key
        }
    }


    /**
     * No separator is inserted between a decoded label and the value after it, so any punctuation
     * comes from the decoded labels.
     */
    override fun toString(): String {
        return decryptString(byteArrayOf(), byteArrayOf()) + name +
               decryptString(byteArrayOf(), byteArrayOf()) + shareholderType +
               decryptString(byteArrayOf(), byteArrayOf()) + subscribeAmount +
               decryptString(byteArrayOf(), byteArrayOf()) + subscribeRatio +
               decryptString(byteArrayOf(), byteArrayOf()) + paidcapitaltype +
               decryptString(byteArrayOf(), byteArrayOf()) + cardType +
               decryptString(byteArrayOf(), byteArrayOf()) + cardNo +
               decryptString(byteArrayOf(), byteArrayOf()) + paidcapitaldate +
               decryptString(byteArrayOf(), byteArrayOf()) + type +
               ")"
    }

}
