package com.syrovik.question.hulizhuanye.request.entity

// 首页banner
data class BannerBean(
    val id: Int = 0,
    val title: String = "",
    val params: String = "" // 点击时携带的参数
)
