/*
 * Shows a short toast centred on screen through the application's global context, so callers need
 * no Activity of their own.
 */
package com.syrovik.question.hulizhuanye.toolutils

import android.view.Gravity
import android.widget.Toast

import com.syrovik.question.hulizhuanye.HlzyzsApplication

//--------------------------------通过函数来实现（开始）
internal fun toast(msg:String){
    val toast = Toast.makeText(HlzyzsApplication.getGlobalContext(), msg, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
//--------------------------------通过函数来实现（结束）
