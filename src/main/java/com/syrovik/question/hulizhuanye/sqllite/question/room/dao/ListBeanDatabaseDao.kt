/*
 * Reads chapters from the question database's chapter table. Each public method supplies a WHERE
 * clause with placeholders plus its values to query, which maps rows to ListBean in id order;
 * nothing runs until the returned Observable is subscribed, and a null database arrives as an
 * error.
 */
package com.syrovik.question.hulizhuanye.sqllite.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.ListBean
import io.reactivex.rxjava3.core.Observable

class ListBeanDatabaseDao private constructor() {

    // 功能：首页的章节：科目下该专项的第一级章节
    fun getHomePageChapterList(database: SQLiteDatabase?, keMuCode: String, typeId: String): Observable<List<ListBean>> =
        query(database, "typeCode = ? AND typeId = ? AND parentId IN (SELECT typeCode FROM special)", keMuCode, typeId)

    // 功能：按code查询章节
    fun getChapterListByCode(database: SQLiteDatabase?, code: String): Observable<List<ListBean>> =
        query(database, "code = ?", code)

    // 功能：查询某一章节（或专项）下的章节
    fun getChapterListByParentCode(database: SQLiteDatabase?, parentCode: String): Observable<List<ListBean>> =
        query(database, "parentId = ?", parentCode)

    // 功能：科目下所有含题目的章节
    fun getQuestionChapterList(database: SQLiteDatabase?, keMuCode: String): Observable<List<ListBean>> =
        query(database, "typeCode = ? AND pageMode = 1", keMuCode)

    /**
     * where is placed into the SQL text as written and args bind its placeholders in order, so
     * getChapterListByCode gives code = ? with one value. The SELECT lists columns in the order
     * the ListBean constructor takes them, which the index-based reads below rely on.
     */
    private fun query(database: SQLiteDatabase?, where: String, vararg args: String): Observable<List<ListBean>> = Observable.fromCallable {
        database!!.rawQuery(
            "SELECT id, code, parentId, title, typeCode, typeId, pageMode, subjectNum FROM chapter WHERE $where ORDER BY id",
            args
        ).use {
            val list = ArrayList<ListBean>()
            while (it.moveToNext()) {
                list.add(
                    ListBean(
                        it.getLong(0), it.getString(1), it.getString(2), it.getString(3),
                        it.getString(4), it.getString(5), it.getInt(6), it.getInt(7)
                    )
                )
            }
            list
        }
    }

    companion object {
        private val singleton by lazy { ListBeanDatabaseDao() }

        fun getInstance(): ListBeanDatabaseDao = singleton
    }
}
