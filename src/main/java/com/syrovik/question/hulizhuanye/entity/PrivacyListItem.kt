package com.syrovik.question.hulizhuanye.entity

/**
 * policyUrl defaults to null. policyLabel has a fixed default label that callers can override.
 */
data class PrivacyListItem(
    val name: String,
    val fields: List<PrivacyField>,
    val policyUrl: String? = null,
    val policyLabel: String = "查看第三方隐私政策",
)
