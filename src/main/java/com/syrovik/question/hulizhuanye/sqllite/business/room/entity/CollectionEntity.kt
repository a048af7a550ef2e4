package com.syrovik.question.hulizhuanye.sqllite.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏的题目
@Entity(tableName = "collection")
data class CollectionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var questionId: Long = 0,
    var code: String = "", // 章节code
    var userId: Long = 0,
    var rawAddTime: String = "",
    var parentIdAll: String = ""
)
