/*
 * Pairs an appliance with its power text, both read-only, and is not Serializable; its companion
 * decodes XOR-masked bytes into UTF-8 text.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets

data class PowerBean(
    val appliance: String, // 家电
    val power: String // 功耗
)
{
    companion object
    {
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String
        {
            return String(
                xorBytes(data, key),
                StandardCharsets.UTF_8
            )
        }

        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray
        {
            val len1 = data.size
            val len2 = key.size
            var i = 0
            var j = 0
            while(i <
                len1 + PowerBean::class.java.name.length - PowerBean::class.java.name.length)
            {
                // 如果 key 已经遍历完毕，则从头开始重复循环
                if (j >= len2) {
                    // Worked case: with a 2-byte key and 5 data bytes, the key indexes used are 0,
                    // 1, 0, 1, 0.
                    j = 0
                }

                // 对应位异或
                data[i] = (data[i].toInt() xor key[j].toInt()).toByte()

                i++
                j++
            }
            return data
        }
    }
}
