/*
 * Reads the specials of one subject from the special table in id order, mapping each row to a
 * Special. The query is deferred until subscription and runs on the subscriber's scheduler; a null
 * database reaches the subscriber as an error.
 */
package com.syrovik.question.hulizhuanye.sqllite.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.Special
import io.reactivex.rxjava3.core.Observable

class SpecialDataBaseDao private constructor() {

    // 功能：查询科目下首页展示的专项
    fun getHomPageSpecialList(database: SQLiteDatabase?, keMuCode: String): Observable<ArrayList<Special>> =
        Observable.fromCallable {
            database!!.rawQuery(
                "SELECT id, typeId, typeCode, typeName, subjectNum FROM special WHERE keMuCode = ? ORDER BY id",
                arrayOf(keMuCode)
            ).use {
                val list = ArrayList<Special>()
                while (it.moveToNext()) {
                    list.add(Special(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getInt(4)))
                }
                list
            }
        }

    companion object {
        private val singleton by lazy { SpecialDataBaseDao() }

        fun getInstance(): SpecialDataBaseDao = singleton
    }
}
