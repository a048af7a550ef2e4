/*
 * Retrofit endpoints resolved against the base URL from getService; each passes its code as the
 * query parameter code and yields the server's BaseBean envelope, whose info-list data may be
 * null.
 */
package com.syrovik.question.hulizhuanye.request.api

import com.syrovik.question.hulizhuanye.request.entity.BannerBean
import com.syrovik.question.hulizhuanye.request.entity.ProblemBean
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface APIService {
    // 功能：按位置代码获取banner
    @GET("api/banner")
    fun getBanner(@Query("code") code: String): Observable<BaseBean<List<BannerBean>>>

    // 功能：按栏目代码获取资讯列表
    @GET("api/info/list")
    fun getInfoList(@Query("code") code: String): Observable<BaseBean<List<ProblemBean>?>>
}
