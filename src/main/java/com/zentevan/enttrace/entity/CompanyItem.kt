/*
 * Describes one company row (name, status, registered capital, legal person), each defaulting to
 * an empty string and tagged with a FieldAlias on its backing field. toString interleaves the four
 * values with decodeString segments, which come from an in-place XOR that cycles the second array
 * over the first before UTF-8 decoding.
 */
package com.zentevan.enttrace.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import unnamed.FieldAlias

data class CompanyItem(
    @field:FieldAlias(
        "name"
    ) val companyName: String = "", @field:FieldAlias(
        "regStatus"
    ) val status: String = "", @field:FieldAlias(
        "regCap"
    ) val registerCapital: String = "", @field:FieldAlias(
        "operName"
    ) val legalPerson: String = ""
) :
    Serializable {
    companion object {
        fun decodeString(a: ByteArray, b: ByteArray): String {
            val bytes: ByteArray? = xorBytes(a, b);
            return String(
                bytes!!, StandardCharsets.UTF_8
            );
        }

        // XORs a in place with b, repeating b as often as needed
        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            var j = 0
            val aLen = a.size
            val bLen = b.size
            val compareResult = CompanyItem::class.java.getName().length
            // The class-name length is added and then subtracted, so the range is 0 to a.size-1;
            // an empty a reads no byte of b, while an empty b with a non-empty a throws at b[0].
            for (i in 0 .. aLen+compareResult-compareResult-1) {
                if (j >= bLen) {
                    j = 0
                }
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                j++
            }


            return a
        }
    }


    override fun toString(): String {
        return decodeString(byteArrayOf(),byteArrayOf()) + companyName + decodeString(byteArrayOf(),byteArrayOf()) + status +decodeString(byteArrayOf(),byteArrayOf()) +registerCapital +decodeString(byteArrayOf(),byteArrayOf()) + legalPerson + ")"
    }
}
