/*
 * Gives out one read-only question database per process. On first use it runs the SQL script from
 * assets into a scratch file inside one transaction and renames it to the real name; later calls
 * return the cached handle while it is open, or reopen the file. getDatabase is synchronized so
 * two threads cannot build or open it at once.
 */
package com.syrovik.question.hulizhuanye.sqllite.question

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Opens the question database, building it on first use from the schema-and-data file shipped in
 * assets.
 */
class DatabaseUtils private constructor() {

    private var database: SQLiteDatabase? = null

    @Synchronized
    fun getDatabase(context: Context): SQLiteDatabase {
        database?.takeIf { it.isOpen }?.let { return it }
        val file = context.getDatabasePath(DATABASE_NAME)
        if (!file.exists()) {
            // Built under another name and renamed at the end, so a failed build leaves nothing.
            file.parentFile?.mkdirs()
            val building = context.getDatabasePath("$DATABASE_NAME.building")
            // Removes a scratch file left by an earlier build that stopped before the rename.
            building.delete()
            val sql = context.assets.open(SQL_ASSET).bufferedReader().use { it.readText() }
            SQLiteDatabase.openOrCreateDatabase(building, null).use { db ->
                db.beginTransaction()
                try {
                    // Drops lines beginning with -- at their first character, then splits on a
                    // semicolon followed by a newline: a CREATE line and an INSERT line, each
                    // ending in a semicolon, give two statements. Any failing statement skips
                    // setTransactionSuccessful, so endTransaction rolls the build back.
                    sql.lines().filterNot { it.startsWith("--") }.joinToString("\n").split(";\n")
                        .map { it.trim() }.filter { it.isNotEmpty() }.forEach { db.execSQL(it) }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            building.renameTo(file)
        }
        // Opened read-only, so the DAOs that receive it can only query.
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
            .also { database = it }
    }

    companion object {
        private const val DATABASE_NAME = "question_bank.db"
        private const val SQL_ASSET = "question_bank.sql"

        private val singleton by lazy { DatabaseUtils() }

        fun getInstance(): DatabaseUtils = singleton
    }
}
