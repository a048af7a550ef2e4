/*
 * Room database for the user's practice rounds, notes, collections and records, shared as one
 * process-wide instance from getInstance; callers take DAOs from that instance. The builder does
 * not allow main-thread queries, so each query must run on a background thread. The DAOs' Rx
 * wrappers run their query on whatever thread subscribes, so callers pick that thread.
 */
package com.syrovik.question.hulizhuanye.database.business.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syrovik.question.hulizhuanye.database.business.room.dao.MkQuestionDao
import com.syrovik.question.hulizhuanye.database.business.room.dao.NotesDao
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion
import com.syrovik.question.hulizhuanye.database.business.room.entity.Note
import com.syrovik.question.hulizhuanye.sqllite.business.room.dao.CollectionDao
import com.syrovik.question.hulizhuanye.sqllite.business.room.dao.RecordsDao
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.CollectionEntity
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.RecordsEntity

/**
 * The user's own data: practice rounds, answers, collections and notes.
 */
@Database(entities = [MkQuestion::class, Note::class, CollectionEntity::class, RecordsEntity::class], version = 1, exportSchema = false)
abstract class BusinessDatabase : RoomDatabase() {

    abstract fun getMkQuestionDao(): MkQuestionDao

    abstract fun getNotesDao(): NotesDao

    abstract fun getRecordsDao(): RecordsDao

    abstract fun getCollectionDao(): CollectionDao

    companion object {
        @Volatile
        private var instance: BusinessDatabase? = null

        /**
         * Double-checked locking. The unlocked read skips the lock once the database is built, and
         * the second read inside synchronized stops two threads that both saw null from building
         * two databases. Only the applicationContext is kept, so no Activity is held by the
         * singleton.
         */
        fun getInstance(context: Context): BusinessDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, BusinessDatabase::class.java, "business.db")
                .build().also { instance = it }
        }
    }
}
