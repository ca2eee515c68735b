package com.zentevan.enttrace.entity

import unnamed.FieldAlias

/**
 * 主要人员（高管）
 * @param name 姓名
 * @param position 职务
 * @param isLegalPerson 是否法定代表人
 */
data class ExecutiveInfo(
    @FieldAlias("name")
    val name: String = "",
    @FieldAlias("position")
    val position: String = "",
    @FieldAlias("islegalperson")
    val isLegalPerson: String = ""
)
