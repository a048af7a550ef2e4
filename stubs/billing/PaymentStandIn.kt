/*
 * STAND-IN, not the real thing: the app pays through the payment services (WeChat Pay and Alipay,
 * as the privacy lists name them), which are not part of this build. This stand-in takes the app's
 * payment call and answers unpaid. Only a test's own call to setAnswerPaidForTests may change that.
 */
package com.syrovik.question.hulizhuanye.stubs.billing

import androidx.annotation.VisibleForTesting

object PaymentStandIn {
    private var answerPaid = false

    @VisibleForTesting
    fun setAnswerPaidForTests(paid: Boolean) {
        answerPaid = paid
    }

    /** Takes a payment for [orderName]; [callback] gets whether it was paid. */
    fun pay(orderName: String, callback: (paid: Boolean) -> Unit) {
        callback(answerPaid)
    }
}
