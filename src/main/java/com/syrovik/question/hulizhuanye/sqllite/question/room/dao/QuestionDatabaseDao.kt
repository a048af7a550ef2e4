/*
 * Reads questions from the question table through one shared query, which appends the caller's
 * WHERE text, including any ORDER BY and LIMIT, and splits each row's options on a vertical bar,
 * so a|b|c becomes options A to C. The query runs on subscription, and a null database arrives as
 * an error.
 */
package com.syrovik.question.hulizhuanye.sqllite.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.Question
import io.reactivex.rxjava3.core.Observable

class QuestionDatabaseDao private constructor() {

    // 功能：章节的题目，最多maxCount道
    fun getChapterQuestionList(database: SQLiteDatabase?, chapterCode: String, maxCount: Int): Observable<List<Question>> =
        query(database, "chapterCode = ? ORDER BY id LIMIT ?", chapterCode, maxCount.toString())

    // 功能：每日一练：科目下随机maxCount道题
    fun getRandomQuestionList(database: SQLiteDatabase?, keMuCode: String, maxCount: Int): Observable<List<Question>> =
        query(
            database, "chapterCode IN (SELECT code FROM chapter WHERE typeCode = ?) ORDER BY random() LIMIT ?",
            keMuCode, maxCount.toString()
        )

    // 功能：按id查询题目，顺序与ids相同
    fun getQuestionListByIds(database: SQLiteDatabase?, ids: List<Int>): Observable<List<Question>> =
        query(database, "id IN (${ids.joinToString(",") { "?" }})", *ids.map { it.toString() }.toTypedArray())
            .map { list -> ids.mapNotNull { id -> list.firstOrNull { it.id == id } } }

    /**
     * No ORDER BY is added here, so row order comes from the caller's text. getQuestionListByIds
     * adds one placeholder per id and then reorders the rows to follow ids, dropping ids with no
     * row: ids 7, 3, 9 with no question 9 give questions 7 then 3.
     */
    private fun query(database: SQLiteDatabase?, where: String, vararg args: String): Observable<List<Question>> = Observable.fromCallable {
        database!!.rawQuery("SELECT id, chapterCode, question, options, answer, analysis FROM question WHERE $where", args).use {
            val list = ArrayList<Question>()
            while (it.moveToNext()) {
                list.add(
                    Question(
                        it.getInt(0), it.getString(1), it.getString(2), it.getString(3).split("|"),
                        it.getString(4), it.getString(5)
                    )
                )
            }
            list
        }
    }

    companion object {
        private val singleton by lazy { QuestionDatabaseDao() }

        fun getInstance(): QuestionDatabaseDao = singleton
    }
}
