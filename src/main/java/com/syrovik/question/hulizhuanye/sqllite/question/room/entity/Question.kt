package com.syrovik.question.hulizhuanye.sqllite.question.room.entity

/**
 * A question of the bank: its options in order (A, B, ...) and the letter of the right one.
 */
data class Question(
    var id: Int = 0,
    var chapterCode: String = "",
    var question: String = "",
    var options: List<String> = emptyList(),
    var answer: String = "",
    var analysis: String = ""
)
