package com.syrovik.question.hulizhuanye.sqllite.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 答题记录：一道题的一次作答
@Entity(tableName = "records")
data class RecordsEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var questionId: Long = 0,
    var code: String = "", // 章节code
    var userAnswer: String = "",
    var isRight: Boolean = false,
    var rawAddTime: String = "",
    var userId: Long = 0,
    var mkQuestionId: Long = 0 // 所属练习轮次
)
