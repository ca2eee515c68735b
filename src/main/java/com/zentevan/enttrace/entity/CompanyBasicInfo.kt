/*
 * Holds a company's registry attributes as twenty nullable strings in a Serializable data class,
 * each tagged with a short lowercase @FieldAlias key. The custom toString replaces the generated
 * one. It alternates separator text and property values in declaration order and ends with ")".
 * Each separator is produced at call time by decodeXorString, which XORs a byte array against a
 * repeating key through xorBytes and reads the result as UTF-8.
 */
package com.zentevan.enttrace.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import unnamed.FieldAlias

/**
 * 公司基本信息
 */
data class CompanyBasicInfo(
    /**
     * 公司名称
     */
    @FieldAlias("name")
    val companyName: String? = null,
    /**
     * 法定代表人
     */
    @FieldAlias("legalperson")
    val legalPerson: String? = null,
    /**
     * 注册资本
     */
    @FieldAlias("regcapital")
    val registerCapital: String? = null,
    /**
     * 成立日期
     */
    @FieldAlias("regdate")
    val establishDate: String? = null,
    /**
     * 公司状态
     */
    @FieldAlias("status")
    val companyStatus: String? = null,
    /**
     * 统一社会信用代码
     */
    @FieldAlias("creditno")
    val unifiedSocialCreditCode: String? = null,
    /**
     * 经营范围
     */
    @FieldAlias("scope")
    val businessScope: String? = null,
    /**
     * 注册号
     */
    @FieldAlias("regno")
    val registrationNumber: String? = null,
    /**
     * 组织机构代码
     */
    @FieldAlias("orgno")
    val organizationCode: String? = null,
    /**
     * 注册地址
     */
    @FieldAlias("regaddress")
    val address: String? = null,
    /**
     * 电话
     */
    @FieldAlias("phone")
    val phone: String? = null,
    /**
     * 邮箱
     */
    @FieldAlias("email")
    val email: String? = null,
    /**
     * 公司类型
     */
    @FieldAlias("type")
    val companyType: String? = null,
    /**
     * 地区ID
     */
    @FieldAlias("regionid")
    val regionId: String? = null,
    /**
     * 隶属行业代码
     */
    @FieldAlias("nicid")
    val industryId: String? = null,
    /**
     * 实缴资本
     */
    @FieldAlias("reccap")
    val paidCapital: String? = null,
    /**
     * 是否上市
     */
    @FieldAlias("islisted")
    val isListed: String? = null,
    /**
     * 员工数量
     */
    @FieldAlias("employeenum")
    val employeeNumber: String? = null,
    /**
     * 注册资本（中文）
     */
    @FieldAlias("regcapitalcn")
    val registerCapitalChinese: String? = null,
    /**
     * 隶属行业名称
     */
    @FieldAlias("nicname")
    val industryName: String? = null
) :
    Serializable {
    /**
     * A null property is appended as the text "null", because StringBuilder.append does that with
     * a null String reference.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        // Each byteArrayOf() call creates a new array, so the in-place XOR in decodeXorString
        // never alters bytes that a later toString call reuses.
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        // Values follow the constructor's parameter order, and reordering these appends silently
        // changes the output.
        sb.append(companyName)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf())).append(legalPerson).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(registerCapital).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(establishDate)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(companyStatus).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(unifiedSocialCreditCode).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(businessScope)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(registrationNumber)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(organizationCode).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(address)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(phone)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(email)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(companyType)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(regionId)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(industryId)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(paidCapital)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        )).append(isListed).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(employeeNumber)
        sb.append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(registerCapitalChinese).append(decodeXorString(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(industryName)
        sb.append(")")
        return sb.toString()
    }
	
	companion object {
        /**
         * The decoded bytes are read as UTF-8, and malformed sequences become replacement
         * characters instead of throwing.
         */
        @JvmStatic
        fun decodeXorString(s: ByteArray, key: ByteArray): String =
            String(xorBytes(s, key), StandardCharsets.UTF_8)

        // XORs the data in place with the key, repeating the key as needed
        @JvmStatic
        private fun xorBytes(s: ByteArray, key: ByteArray): ByteArray {
            // s is overwritten and returned as the same array object, so the caller's input is
            // changed.
            val len = s.size
            val keyLength = key.size
            // j indexes the key and i the data. Both advance together, but j wraps on its own.
            var j = 0
            var i = 0
            // The class-name length is added and then subtracted, so the bound equals len and each
            // data byte is visited exactly once.
            while (i < CompanyBasicInfo::class.java.name.length + len - CompanyBasicInfo::class.java.name.length) {
                // With 3 data bytes and a 2-byte key, positions 0, 1 and 2 use key bytes 0, 1 and
                // 0. The key must be non-empty whenever s is, or key[0] is out of range.
                if (j >= keyLength) {
                    j = 0
                }
                // XOR is its own inverse, so applying the same key a second time restores the
                // original bytes.
                s[i] = (s[i] xor key[j])
                i++
                j++
            }
            // Empty data comes back as the same empty array, and the key is never read.
            return s
        }
    }
}
