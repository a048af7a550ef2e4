package com.syrovik.question.hulizhuanye.request

import com.syrovik.question.hulizhuanye.request.api.APIService_Interface
import com.syrovik.question.hulizhuanye.request.base.BaseObserver_Obs
import com.syrovik.question.hulizhuanye.request.entity.BannerBean_Entity
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean_CommonBean
import com.syrovik.question.hulizhuanye.request.exception.HandleHttpException_Exception
import com.syrovik.question.hulizhuanye.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonNetworkRequestUtilsTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(CommonNetworkRequestUtils.KEY_SERVER_URL)
    }

    /** Requests the home banner as the home page does; returns the data or the failure message. */
    private fun requestBanner(): Any {
        System.setProperty(CommonNetworkRequestUtils.KEY_SERVER_URL, server.url("/").toString())
        var outcome: Any? = null
        val utils = CommonNetworkRequestUtils.getInstance()
        utils.getService(APIService_Interface::class.java).getBanner("whlzyzs_home_banner")
            .compose(utils.schedulersTransform(object : BaseObserver_Obs<BaseBean_CommonBean<List<BannerBean_Entity>>>() {
                override fun onSuccess(data: BaseBean_CommonBean<List<BannerBean_Entity>>?) {
                    outcome = data
                }

                override fun onFail(e: HandleHttpException_Exception.ResponseException) {
                    outcome = e.msg
                }
            }))
        waitUntil { outcome != null }
        return outcome!!
    }

    @Test
    fun successReachesOnSuccessWithTheRequestedCode() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":[{"id":1,"title":"会员限时优惠","params":"vip"}]}"""))
        val result = requestBanner() as BaseBean_CommonBean<*>
        assertEquals("/api/banner?code=whlzyzs_home_banner", server.takeRequest().path)
        assertEquals(true, result.success)
        assertEquals(listOf(BannerBean_Entity(1, "会员限时优惠", "vip")), result.data)
    }

    @Test
    fun failuresReachOnFailWithAReadableMessage() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals("服务器错误（500）", requestBanner())
        server.enqueue(MockResponse().setBody("not json"))
        assertEquals("数据解析错误", requestBanner())
        server.shutdown()
        assertEquals("网络连接失败，请检查网络", requestBanner())
    }
}
