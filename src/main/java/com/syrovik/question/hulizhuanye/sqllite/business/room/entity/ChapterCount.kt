package com.syrovik.question.hulizhuanye.sqllite.business.room.entity

// 某章节的题目数量（错题、收藏或笔记）
data class ChapterCount(var code: String = "", var num: Int = 0)
