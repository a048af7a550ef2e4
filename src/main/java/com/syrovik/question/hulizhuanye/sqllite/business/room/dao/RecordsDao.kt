package com.syrovik.question.hulizhuanye.sqllite.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.ChapterCount_Entity
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.Records_Entity

@Dao
interface RecordsDao {
    @Insert
    fun insert(record: Records_Entity): Long

    @Query("SELECT * FROM records WHERE mkQuestionId = :mkQuestionId ORDER BY id")
    fun getRecords(mkQuestionId: Long): List<Records_Entity>

    // 错题：答错过的题目数
    @Query("SELECT code, COUNT(DISTINCT questionId) AS num FROM records WHERE userId = :userId AND isRight = 0 GROUP BY code")
    fun countWrongByChapter(userId: String): List<ChapterCount_Entity>
}
