/*
 * Holds a device name and its consumption as a value pair. Its toString joins both fields with
 * separator text that decryptString rebuilds on every call, by XORing byte arrays through xorBytes
 * and decoding the result as UTF-8.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

data class ElecExpendItem(val device:String, val consumption:String){
    override fun toString(): String {return "${decryptString(byteArrayOf(),
        byteArrayOf())}${device}${decryptString(byteArrayOf(),
        byteArrayOf())}${consumption})" }
    companion object {

        @JvmStatic
        fun decryptString(data: ByteArray, key: ByteArray): String {
            val decryptedData = xorBytes(data, key)
            return String(decryptedData, StandardCharsets.UTF_8)
        }

        // XORs data in place with the key, repeating the key as needed
        @JvmStatic
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until dataLength + ElecExpendItem::class.java.name.length - ElecExpendItem::class.java.name.length ) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[i] = data[i].xor(key[keyIndex])
                keyIndex++
            }
            return data
        }
    }
}
