/*
 * Room queries on the records table: store one answer, read a round's answers, and count wrongly
 * answered questions per chapter.
 */
package com.syrovik.question.hulizhuanye.sqllite.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.ChapterCount
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.RecordsEntity

@Dao
interface RecordsDao {
    @Insert
    fun insert(record: RecordsEntity): Long

    @Query("SELECT * FROM records WHERE mkQuestionId = :mkQuestionId ORDER BY id")
    fun getRecords(mkQuestionId: Long): List<RecordsEntity>

    // 错题：答错过的题目数
    @Query("SELECT code, COUNT(DISTINCT questionId) AS num FROM records WHERE userId = :userId AND isRight = 0 GROUP BY code")
    fun countWrongByChapter(userId: String): List<ChapterCount>
}
