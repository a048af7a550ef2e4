package com.syrovik.question.hulizhuanye.request.entity

// 发现页的资讯条目，content为HTML
data class ProblemBean(
    val id: Int = 0,
    val title: String = "",
    val code: String = "",
    val summary: String = "",
    val content: String = "",
    val author: String = "",
    val publishTime: String = "",
    val readNum: Int = 0
)
