package com.syrovik.question.hulizhuanye.request.entity.base

// 服务器返回的通用结构：是否成功、提示和数据
data class BaseBean<T>(
    val success: Boolean = false,
    val msg: String? = null,
    val data: T
)
