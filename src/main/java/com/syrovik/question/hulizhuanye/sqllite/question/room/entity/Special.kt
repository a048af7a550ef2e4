/*
 * Room row for the special table, with an id that Room generates when left at 0 and type fields
 * defaulting to empty or zero.
 */
package com.syrovik.question.hulizhuanye.sqllite.question.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "special")
data class Special(
    @PrimaryKey(autoGenerate = true) //自增长
    var id: Long = 0,
    var typeId:String = "",
    var typeCode:String = "",
    var typeName:String = "",
    var subjectNum:Int = 0,
)
