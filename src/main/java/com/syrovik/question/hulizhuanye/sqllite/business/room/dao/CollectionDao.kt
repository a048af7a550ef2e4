/*
 * Room queries on the collection table, keyed by user id: add or remove a collected question, list
 * the collected ids and count them per chapter code.
 */
package com.syrovik.question.hulizhuanye.sqllite.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.ChapterCount
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.CollectionEntity

@Dao
interface CollectionDao {
    @Insert
    fun insert(collection: CollectionEntity): Long

    @Query("DELETE FROM collection WHERE userId = :userId AND questionId = :questionId")
    fun delete(userId: String, questionId: Long)

    @Query("SELECT questionId FROM collection WHERE userId = :userId")
    fun getCollectedQuestionIds(userId: String): List<Long>

    /**
     * COUNT(DISTINCT questionId) counts a question once per chapter even if it was collected
     * twice.
     */
    @Query("SELECT code, COUNT(DISTINCT questionId) AS num FROM collection WHERE userId = :userId GROUP BY code")
    fun countByChapter(userId: String): List<ChapterCount>
}
