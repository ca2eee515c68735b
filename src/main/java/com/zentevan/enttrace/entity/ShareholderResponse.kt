/*
 * Bundles the shareholder and executive lists of one response, mapped by FieldAlias to source keys
 * and empty by default. Its companion has the same cyclic XOR-then-UTF-8 routine, and toString
 * puts decoded labels before the lists' own string forms.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

/**
 * @param shareholders 股东列表
 * @param executives 高管列表
 * @constructor 股东信息响应
 */
data class ShareholderResponse(
    @FieldAlias("shareholder")
    val shareholders: List<ShareholderInfo> = emptyList(),    // 股东列表
    @FieldAlias("executive")
    val executives: List<ExecutiveInfo> = emptyList(),        // 主要人员列表
) {
    companion object {

        @JvmStatic
        fun decryptText(secretKey: ByteArray, inputData: ByteArray): String {
            val processed: ByteArray = xorBytes(secretKey, inputData)

            // 使用UTF-8编码将字节数组转换为字符串
            return String(processed, StandardCharsets.UTF_8)
        }

        private fun xorBytes(key: ByteArray, data: ByteArray): ByteArray {
            val keyLen: Int = key.size
            val textLen: Int = data.size
            var keyIndex = 0

            // The loop runs over the key length and overwrites key in place; the data index wraps
            // to 0 at the data length, so shorter data is reused from its start.
            for (i in 0..<keyLen) {
                // 循环使用密钥
                if (keyIndex >= textLen) keyIndex = 0

                // 异或操作
                key[i] = (key[i].toInt() xor data[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return key
        }
    }

    /**
     * Each list renders through its elements' toString, so shareholders appear in the
     * ShareholderInfo format.
     */
    override fun toString(): String {
        return decryptText(byteArrayOf(), byteArrayOf()) + shareholders +
               decryptText(byteArrayOf(), byteArrayOf()) + executives +
               ")"
    }
}
