/*
 * Room access to notes: a raw insert, an update and a per-chapter count, plus Completables that
 * run the insert or update only when subscribed.
 */
package com.syrovik.question.hulizhuanye.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.syrovik.question.hulizhuanye.database.business.room.entity.Note
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.ChapterCount
import io.reactivex.rxjava3.core.Completable

@Dao
abstract class NotesDao {
    @Insert
    abstract fun insert(note: Note): Long

    @Query("UPDATE notes SET content = :content WHERE id = :id")
    abstract fun update(id: String, content: String): Int

    /**
     * Counts distinct questions, not notes. Notes on questions 5, 5 and 7 in one chapter give num
     * 2. The column aliases must match ChapterCount's fields.
     */
    @Query("SELECT code, COUNT(DISTINCT questionId) AS num FROM notes WHERE userId = :userId GROUP BY code")
    abstract fun countByChapter(userId: String): List<ChapterCount>

    fun addNote(note: Note): Completable = Completable.fromAction { insert(note) }

    /**
     * The changed-row count is dropped, so this completes even when no note has that id.
     */
    fun updateNote(id: String, content: String): Completable = Completable.fromAction { update(id, content) }
}
