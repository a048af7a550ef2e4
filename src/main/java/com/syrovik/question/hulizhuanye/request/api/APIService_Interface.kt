package com.syrovik.question.hulizhuanye.request.api

import com.syrovik.question.hulizhuanye.request.entity.BannerBean_Entity
import com.syrovik.question.hulizhuanye.request.entity.ProblemBean_Entity
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean_CommonBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface APIService_Interface {
    // 功能：按位置代码获取banner
    @GET("api/banner")
    fun getBanner(@Query("code") code: String): Observable<BaseBean_CommonBean<List<BannerBean_Entity>>>

    // 功能：按栏目代码获取资讯列表
    @GET("api/info/list")
    fun getInfoList(@Query("code") code: String): Observable<BaseBean_CommonBean<List<ProblemBean_Entity>?>>
}
