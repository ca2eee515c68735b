/*
 * Groups four lists (electricity entries, appliance power usage and two lists of power-saving
 * beans) into one value and renders them in toString between decodeString segments. Unlike the two
 * company classes beside it, it does not implement Serializable.
 */
package com.zentevan.enttrace.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage: List<PowerBean>,
    val powerSavingTips: List<PowerSavingBean>,
    val powerTips: List<PowerSavingBean>
) {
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
            val compareResult = ContentBean::class.java.getName().length
            // Example: with a = [1,2,3] and b = [5,6], j runs 0,1,0, so a becomes [1^5,2^6,3^5] =
            // [4,4,6].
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
        return decodeString(byteArrayOf(),byteArrayOf())+ electricity + decodeString(byteArrayOf(),byteArrayOf() )+appliancePowerUsage +  decodeString(byteArrayOf(),byteArrayOf())+ powerSavingTips +decodeString(byteArrayOf(),byteArrayOf()) +powerTips+ ")"
    }
}
