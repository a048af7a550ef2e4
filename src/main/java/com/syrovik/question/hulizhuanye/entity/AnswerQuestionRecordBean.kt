/*
 * Records one answer to a question; questionId has no default, so callers must always supply it.
 */
package com.syrovik.question.hulizhuanye.entity

data class AnswerQuestionRecordBean(
    var isRight: Boolean = false,
    var isAnswer: Boolean = false,
    var userAnswer: String = "",
    var questionId: Int,  // 题目
    var parentIdAll: String = "",  // 章节
)
