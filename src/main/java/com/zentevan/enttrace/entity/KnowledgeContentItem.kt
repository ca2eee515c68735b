package com.zentevan.enttrace.entity

import java.io.Serializable

/**
 * 知识详情的一段内容
 * @param title 小标题
 * @param content 正文
 */
data class KnowledgeContentItem(
    val title: String = "",
    val content: String = ""
) : Serializable
