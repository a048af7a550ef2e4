package com.syrovik.question.hulizhuanye.database.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One practice round: its chapter (or, for daily practice, subject) code, the questions it holds in
 * order, and how far the user got.
 */
@Entity(tableName = "mk_question")
data class MkQuestion(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var code: String? = null,
    var itemName: String = "",
    var totalNum: Int = 0,
    var alreadyNum: Int = 0, // 已答题数
    var rightNum: Int = 0, // 答对题数
    var isComplete: Int = 0, // 1 已完成，0 未完成
    var userId: Long = 0,
    var keMuCode: String = "", // 科目代码
    var parentIdAll: String = "",
    var questionIds: String = "" // 本轮题目id，逗号分隔
)
