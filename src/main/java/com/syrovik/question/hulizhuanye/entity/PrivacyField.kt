package com.syrovik.question.hulizhuanye.entity

/**
 * One label and value row of a privacy list item, such as "使用目的" and its text.
 */
data class PrivacyField(val label: String, val value: String)
