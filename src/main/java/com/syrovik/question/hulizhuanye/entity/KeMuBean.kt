/*
 * Serializable record in which typeCode is non-null and the other three strings may be null.
 */
package com.syrovik.question.hulizhuanye.entity

import java.io.Serializable

data class KeMuBean(
    var typeCode: String = "",
    var typeDesc: String? = "",
    var parentId: String? = "",
    var appCode: String? = ""
):Serializable
