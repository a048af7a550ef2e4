package com.syrovik.question.hulizhuanye.toolutils

/**
 * The current question-mode setting, chosen in the question-mode dialog and read when a chapter
 * opens.
 */
object ConstantUtils {
    // 答题模式：1 练习模式（作答后看解析），2 背题模式（直接显示答案）
    var DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1

    // 每轮练习的最多题数
    var DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = 20
}
