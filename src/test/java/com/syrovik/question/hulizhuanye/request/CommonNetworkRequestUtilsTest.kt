/*
 * Tests the request path the home page uses, against a MockWebServer. requestBanner points the
 * client at the server, subscribes a BaseObserver through schedulersTransform, and idles the main
 * looper until either callback has stored an outcome. One test checks the request path and the
 * parsed body. The other feeds a 500 status, an unparseable body and a shut-down server, and
 * checks the message each one turns into.
 */
package com.syrovik.question.hulizhuanye.request

import com.syrovik.question.hulizhuanye.request.api.APIService
import com.syrovik.question.hulizhuanye.request.base.BaseObserver
import com.syrovik.question.hulizhuanye.request.entity.BannerBean
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean
import com.syrovik.question.hulizhuanye.request.exception.HandleHttpException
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

    /**
     * A single server serves every requestBanner call within a test, in the order its responses
     * were enqueued.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clearing the property keeps this server's address from reaching later test classes.
        System.clearProperty(CommonNetworkRequestUtils.KEY_SERVER_URL)
    }

    /** Requests the home banner as the home page does; returns the data or the failure message. */
    private fun requestBanner(): Any {
        // The property is set on every call, so after shutdown the third call still targets the
        // closed port and fails to connect.
        System.setProperty(CommonNetworkRequestUtils.KEY_SERVER_URL, server.url("/").toString())
        // A success stores the BaseBean and a failure stores the message string; null means
        // neither callback has run, which is what waitUntil polls on.
        var outcome: Any? = null
        val utils = CommonNetworkRequestUtils.getInstance()
        utils.getService(APIService::class.java).getBanner("whlzyzs_home_banner")
            .compose(utils.schedulersTransform(object : BaseObserver<BaseBean<List<BannerBean>>>() {
                override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                    outcome = data
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    outcome = e.msg
                }
            }))
        waitUntil { outcome != null }
        return outcome!!
    }

    @Test
    fun successReachesOnSuccessWithTheRequestedCode() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":[{"id":1,"title":"会员限时优惠","params":"vip"}]}"""))
        val result = requestBanner() as BaseBean<*>
        // takeRequest returns the first recorded request, which shows that the banner code ends up
        // as the code query parameter.
        assertEquals("/api/banner?code=whlzyzs_home_banner", server.takeRequest().path)
        assertEquals(true, result.success)
        assertEquals(listOf(BannerBean(1, "会员限时优惠", "vip")), result.data)
    }

    @Test
    fun failuresReachOnFailWithAReadableMessage() {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 status arrives as a message that carries the status number.
        assertEquals("服务器错误（500）", requestBanner())
        server.enqueue(MockResponse().setBody("not json"))
        assertEquals("数据解析错误", requestBanner())
        // After shutdown the connection is refused, which yields the network-failure message
        // instead of a status or parse error.
        server.shutdown()
        assertEquals("网络连接失败，请检查网络", requestBanner())
    }
}
