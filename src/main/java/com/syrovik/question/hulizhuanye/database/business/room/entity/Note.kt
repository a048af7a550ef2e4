package com.syrovik.question.hulizhuanye.database.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 题目笔记
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var questionId: Long = 0,
    var code: String? = null, // 章节code
    var userId: Long = 0,
    var content: String = "",
    var rawAddTime: String = "",
    var parentIdAll: String? = null
)
