/*
 * Holds a company's basic info and its list of change records as one Serializable value, and
 * builds its text form by joining decodeString segments with the two properties. decodeString XORs
 * its first array in place against the second, repeating the second as needed, then reads the
 * result as UTF-8.
 */
package com.zentevan.enttrace.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class CompanyChangesData(
    //基本信息
    val companyInfo: CompanyBasicInfo,
    //变更记录列表
    val changeRecords: List<ChangeRecord>
) : Serializable{
    companion object {
        /**
         * Overwrites a itself, so a caller that reuses the array afterwards sees the XORed bytes
         * rather than the original ones.
         */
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
            val compareResult = CompanyChangesData::class.java.getName().length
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
        return decodeString(byteArrayOf(),byteArrayOf()) +
                companyInfo +decodeString(byteArrayOf(),byteArrayOf())+
                changeRecords +
                ")"
    }
}
