/*
 * Reads every subject from ke_mu in row order as KeMuBean objects. The query runs only when the
 * returned Observable is subscribed, on the subscriber's thread; a null database throws inside the
 * callable and reaches the subscriber as an error.
 */
package com.syrovik.question.hulizhuanye.sqllite.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.syrovik.question.hulizhuanye.entity.KeMuBean
import io.reactivex.rxjava3.core.Observable

class KeMuDatabaseDao private constructor() {

    // 功能：查询所有科目
    fun getKeMuList(database: SQLiteDatabase?): Observable<List<KeMuBean>> = Observable.fromCallable {
        database!!.rawQuery("SELECT typeCode, typeDesc, parentId, appCode FROM ke_mu ORDER BY rowid", null).use {
            val list = ArrayList<KeMuBean>()
            while (it.moveToNext()) list.add(KeMuBean(it.getString(0), it.getString(1), it.getString(2), it.getString(3)))
            list
        }
    }

    companion object {
        private val singleton by lazy { KeMuDatabaseDao() }

        fun getInstance(): KeMuDatabaseDao = singleton
    }
}
