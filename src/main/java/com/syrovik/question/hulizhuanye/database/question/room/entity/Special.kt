/*
 * Holds one type's id, code, name and question count; every field has an empty or zero default.
 */
package com.syrovik.question.hulizhuanye.database.question.room.entity

data class Special(
    var id: Long = 0,
    var typeId: String = "",   //专业id,
    var typeCode: String = "", //专业代码
    var typeName: String = "", //专业名称
    var subjectNum: Int = 0 //试题数量
)
