/*
 * Carries one category entry; no field has a default, so all seven must be passed.
 */
package com.syrovik.question.hulizhuanye.entity

data class CategoryListBean(
    var code: String,
    var title: String,
    var parentId: String,
    var typeCode: String,
    var typeId: String,
    var flag: Int,
    var subjectNum: Int
)
