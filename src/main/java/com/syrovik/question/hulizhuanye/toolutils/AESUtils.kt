package com.syrovik.question.hulizhuanye.toolutils

/**
 * The question bank's text is meant to be stored hidden from readers. This app ships no decoder:
 * the text is handed back as it is stored, and the shipped sample database holds plain text.
 */
object AESUtils {
    fun decode(text: String?): String? = text
}
