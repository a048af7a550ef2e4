package com.syrovik.question.hulizhuanye.request.base

import com.syrovik.question.hulizhuanye.request.exception.HandleHttpException_Exception
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Receives a request's result: onSuccess with the data, or onFail with a readable message.
 */
abstract class BaseObserver_Obs<T : Any> : DisposableObserver<T>() {

    abstract fun onSuccess(data: T?)

    abstract fun onFail(e: HandleHttpException_Exception.ResponseException)

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) = onFail(HandleHttpException_Exception.handleException(e))

    override fun onComplete() {}
}
