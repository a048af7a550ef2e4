/*
 * Holds one shared OkHttp client, builds Retrofit services on it, and schedules a request's stream
 * onto io and main threads for a BaseObserver. A caller may first pass a LifecycleOwner to
 * relationActivity; the next schedulersTransform takes it, clears it and disposes the observer
 * when that owner is destroyed. The calls must come in that order and close together, since the
 * stored owner is shared by every caller of the singleton.
 */
package com.syrovik.question.hulizhuanye.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.syrovik.question.hulizhuanye.HlzyzsApplication
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.request.base.BaseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Requests to the app's server. The server's base URL is the setting [KEY_SERVER_URL] (a system
 * property) when given, else the string resource server_base_url.
 */
class CommonNetworkRequestUtils private constructor() {

    /**
     * Connections give up after 10 seconds and reads after 15; such timeouts are IOExceptions and
     * become the network message in HandleHttpException.
     */
    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).build()

    // 关联的页面：页面销毁时取消下一次请求
    private var relatedActivity: WeakReference<LifecycleOwner>? = null

    private fun baseUrl(): String = System.getProperty(KEY_SERVER_URL)
        ?: HlzyzsApplication.getGlobalContext().getString(R.string.server_base_url)

    /**
     * A new Retrofit is built on each call, so a changed server setting applies to services made
     * afterwards; Retrofit rejects a base URL whose path does not end in a slash.
     */
    fun <T> getService(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(service)

    fun relationActivity(activity: LifecycleOwner): CommonNetworkRequestUtils {
        relatedActivity = WeakReference(activity)
        return this
    }

    /**
     * The transformer to compose a request with: the call runs on the io scheduler and its result
     * or error reaches [observer] on the main thread.
     */
    fun <T : Any> schedulersTransform(observer: BaseObserver<T>): ObservableTransformer<T, T> {
        // The owner is read and cleared at once, so each relationActivity call binds at most one
        // request.
        val owner = relatedActivity?.get()
        relatedActivity = null
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).also {
                // Applying the transformer subscribes observer itself, so composing a request with
                // it starts the request.
                it.subscribe(observer)
                owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) observer.dispose()
                })
            }
        }
    }

    companion object {
        const val KEY_SERVER_URL = "hlzyzs.server.url"

        private val singleton by lazy { CommonNetworkRequestUtils() }

        fun getInstance(): CommonNetworkRequestUtils = singleton
    }
}
