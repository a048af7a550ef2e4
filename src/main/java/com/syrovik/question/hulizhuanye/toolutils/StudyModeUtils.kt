/*
 * Reads the shared mode setting on every call, so a change to it shows up in the next result.
 */
package com.syrovik.question.hulizhuanye.toolutils

/**
 * 功能：生成当前用户的学习模式，模式为3时返回2，其余返回当前模式
 */
internal fun generateStudyMode(): Int {
    if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 3) return 2
    return ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE
}
