/*
 * Room access to practice rounds. insert returns the new row id, update matches rows by primary
 * key, and the history list wraps the blocking query in an RxJava Single that runs it again on
 * each subscription.
 */
package com.syrovik.question.hulizhuanye.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion
import io.reactivex.rxjava3.core.Single

@Dao
abstract class MkQuestionDao {
    @Insert
    abstract fun insert(mkQuestion: MkQuestion): Long

    /**
     * Rows are matched by id, so a round whose id is still null matches no row; insert it first.
     */
    @Update
    abstract fun update(mkQuestion: MkQuestion)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM mk_question WHERE id = :id")
    abstract fun getById(id: Long): MkQuestion?

    @Query("SELECT * FROM mk_question WHERE userId = :userId AND isComplete = :isComplete AND keMuCode = :subjectCode ORDER BY id DESC")
    abstract fun queryPractiseHistory(userId: String, isComplete: Int, subjectCode: String): List<MkQuestion>

    // 功能：当前用户某科目已完成（1）或未完成（0）的练习，最新的在前
    fun getPractiseHistoryList(userId: String, isComplete: Int, subjectCode: String): Single<List<MkQuestion>> =
        Single.fromCallable { queryPractiseHistory(userId, isComplete, subjectCode) }
}
