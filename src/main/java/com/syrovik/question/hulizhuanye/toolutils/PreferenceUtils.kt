/*
 * Wraps the hlzyzs_settings SharedPreferences of the application context with typed properties.
 * Text settings read as empty when absent, so callers test for empty rather than null; writes use
 * apply, which updates memory at once and saves to disk later.
 */
package com.syrovik.question.hulizhuanye.toolutils

import android.content.Context
import com.syrovik.question.hulizhuanye.HlzyzsApplication
import kotlin.random.Random

/**
 * The user's settings, kept in SharedPreferences. The sign-in service is not part of this app, so
 * the user id is a numeric guest id made on first use.
 */
class PreferenceUtils private constructor() {

    private val preferences =
        HlzyzsApplication.getGlobalContext().getSharedPreferences("hlzyzs_settings", Context.MODE_PRIVATE)

    private fun read(key: String) = preferences.getString(key, "") ?: ""

    private fun write(key: String, value: String) = preferences.edit().putString(key, value).apply()

    // 用户id（游客id）
    val userId: String
        get() = read(KEY_USER_ID).ifEmpty {
            // An empty stored id is replaced by a random number from 100000000 up to but not
            // including 999999999, so nine digits, saved so later reads return the same id.
            Random.nextLong(100_000_000L, 999_999_999L).toString().also { write(KEY_USER_ID, it) }
        }

    // 当前科目code
    var cacheKeMuCode: String
        get() = read(KEY_KE_MU_CODE)
        set(value) = write(KEY_KE_MU_CODE, value)

    // 当前专项id
    var typeId: String
        get() = read(KEY_TYPE_ID)
        set(value) = write(KEY_TYPE_ID, value)

    // 当前科目的默认专项id
    var defaultTypeId: String
        get() = read(KEY_DEFAULT_TYPE_ID)
        set(value) = write(KEY_DEFAULT_TYPE_ID, value)

    // 是否会员
    var isMember: Boolean
        get() = preferences.getBoolean(KEY_IS_MEMBER, false)
        set(value) = preferences.edit().putBoolean(KEY_IS_MEMBER, value).apply()

    companion object {
        private const val KEY_IS_MEMBER = "isMember"
        private const val KEY_USER_ID = "userId"
        private const val KEY_KE_MU_CODE = "cacheKeMuCode"
        private const val KEY_TYPE_ID = "typeId"
        private const val KEY_DEFAULT_TYPE_ID = "defaultTypeId"

        private val singleton by lazy { PreferenceUtils() }

        fun getInstance(): PreferenceUtils = singleton
    }
}
