/*
 * Drives the member-centre screen under Robolectric. The screen starts with the not-a-member text.
 * A tap on the open button, with PaymentStandIn giving its default unpaid answer, only shows the
 * incomplete-payment toast. The state text changes to member only after the test switches the
 * answer to paid.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.widget.TextView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.stubs.billing.PaymentStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberCenterActivityTest {

    @Test
    fun unpaidLeavesANonMemberAndOnlyAPaidAnswerMakesAMember() {
        val activity = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        val state = activity.findViewById<TextView>(R.id.tvMemberCenterState)
        assertEquals("会员中心", activity.findViewById<TextView>(R.id.tvTitleBarTitle).text)
        assertEquals("您还不是会员", state.text)

        activity.findViewById<TextView>(R.id.btnMemberCenterOpen).performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertEquals("您还不是会员", state.text)

        PaymentStandIn.setAnswerPaidForTests(true)
        try {
            activity.findViewById<TextView>(R.id.btnMemberCenterOpen).performClick()
        } finally {
            // Reset in finally because PaymentStandIn is a process-wide object, so a paid answer
            // left behind would carry into later tests.
            PaymentStandIn.setAnswerPaidForTests(false)
        }
        assertEquals("您已是会员", state.text)
    }
}
