package com.syrovik.question.hulizhuanye.request.base

import com.syrovik.question.hulizhuanye.request.exception.HandleHttpException
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Receives a request's result: onSuccess with the data, or onFail with a readable message.
 */
abstract class BaseObserver<T : Any> : DisposableObserver<T>() {

    abstract fun onSuccess(data: T?)

    abstract fun onFail(e: HandleHttpException.ResponseException)

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) = onFail(HandleHttpException.handleException(e))

    override fun onComplete() {}
}
