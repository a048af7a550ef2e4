package com.syrovik.question.hulizhuanye.sqllite.question.room.entity

/**
 * A chapter of the question bank. Chapters form a tree: a special's chapters have the special's
 * code as parentId, their sub-chapters the chapter's code. pageMode 1 marks a chapter that holds
 * questions. The home page reads code, title, pageMode and subjectNum by component position.
 */
data class ListBean(
    var id: Long = 0,
    var code: String = "",
    var parentId: String = "",
    var title: String = "",
    var typeCode: String = "", // 科目代码
    var typeId: String = "", // 专项id
    var pageMode: Int = 0,
    var subjectNum: Int = 0 // 试题数量
) {
    // 当前用户在本章节收藏、笔记、错题的数量
    var collectNum: Int = 0
    var noteNum: Int = 0
    var errorNum: Int = 0
}
