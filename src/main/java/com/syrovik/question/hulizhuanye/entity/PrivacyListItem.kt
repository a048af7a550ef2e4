package com.syrovik.question.hulizhuanye.entity

/**
 * link defaults to null. linkText has a fixed default label that callers can override.
 */
data class PrivacyListItem(
    val name: String,
    val fields: List<PrivacyField>,
    val link: String? = null,
    val linkText: String = "查看第三方隐私政策",
)
