package com.syrovik.question.hulizhuanye

import android.app.Application
import android.content.Context

/**
 * The app's Application: keeps the application context for code that has no Activity at hand.
 */
class HlzyzsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        globalContext = applicationContext
    }

    companion object {
        private lateinit var globalContext: Context

        @JvmStatic
        fun getGlobalContext(): Context = globalContext
    }
}
