/*
 * Drives RecurrentPaymentActivity under Robolectric against the gateway served by GatewayRule,
 * charging a card by its rebill id. Each test builds the activity with start, waits on the status
 * flipper until the final status shows, presses its button, and then inspects the result the
 * activity set. finishOnResult has to come before assertPaid, because the result is checked only
 * once the activity is finishing. The three cases cover a card charged at once, a card that must
 * get a CVC before the pay button charges it, and a terminal the gateway does not know, which ends
 * on the failure status.
 */
package ru.tinkoff.acquiring.sdk.redesign.recurrent.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import gateway.GatewayStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tinkoff.acquiring.sdk.GatewayRule
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper
import ru.tinkoff.acquiring.sdk.utils.getExtra
import ru.tinkoff.acquiring.sdk.waitUntil

@RunWith(RobolectricTestRunner::class)
class RecurrentPaymentActivityTest {

    @get:Rule
    val gateway = GatewayRule()

    /**
     * The terminal defaults to the gateway's known key, and the error test passes another one to
     * make the gateway refuse. setup() takes the activity through create, start and resume, so its
     * work begins before the activity is returned.
     */
    private fun start(cardId: String, rebillId: String, terminal: String = GatewayStub.TERMINAL_KEY): Activity {
        val options = PaymentOptions(terminal, "key", OrderOptions("order-1", 50000, "Recurrent"),
            CustomerOptions(GatewayStub.CUSTOMER_KEY))
        val card = Card(cardId, "220000******0004", "1230", rebillId)
        val intent = RecurrentPaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), options, card)
        return Robolectric.buildActivity(RecurrentPaymentActivity::class.java, intent).setup().get()
    }

    /**
     * showedViewId names the flipper child that is on screen, and the tests compare it with layout
     * ids to tell the form, the progress and the status apart.
     */
    private fun Activity.flipper() = findViewById<StatusViewFlipper>(R.id.acq_recurrent_status_view)
    private fun Activity.status() = findViewById<StatusView>(R.id.acq_status_view)

    /** Waits for the result status titled [title], presses its button and checks the host ends. */
    private fun Activity.finishOnResult(title: Int) {
        // The wait checks the title as well as the shown child, so a status view showing some
        // other title does not end it.
        waitUntil { flipper().showedViewId == R.id.acq_status_view && status().title == getString(title) }
        status().button.performClick()
        assertTrue(isFinishing)
    }

    private fun Activity.assertPaid(cardId: String) {
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // The payment result travels in the "result_data" extra; the !! on the next line fails the
        // test if that extra is absent.
        val result = shadowOf(this).resultIntent.getExtra<PaymentResult>("result_data", PaymentResult::class)
        assertNotNull(result!!.paymentId)
        assertEquals(cardId, result.cardId)
    }

    @Test
    fun savedCardIsChargedAndTheHostEndsWithThePayment() {
        val activity = start(GatewayStub.SAVED_CARD_ID, GatewayStub.SAVED_CARD_REBILL_ID)
        activity.finishOnResult(R.string.acq_payment_success)
        activity.assertPaid(GatewayStub.SAVED_CARD_ID)
    }

    @Test
    fun cardNeedingTheCvcPaysOnlyWithOne() {
        val activity = start(GatewayStub.CVC_CARD_ID, GatewayStub.CVC_CARD_REBILL_ID)
        // This card stops on the pay form with a visible CVC field instead of being charged at
        // once.
        waitUntil { activity.flipper().showedViewId == R.id.acq_recurrent_form_pay_container }
        val cvc = activity.findViewById<AcqTextFieldView>(R.id.cvc_input)
        assertEquals(View.VISIBLE, cvc.visibility)
        val pay = activity.findViewById<View>(R.id.loaderButton)

        pay.performClick()
        // Idling the main looper runs the work posted by the click, so the checks below see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cvc.errorHighlighted)
        // The flipper is still on the form, so an empty CVC only highlights the field and does not
        // start the payment.
        assertEquals(R.id.acq_recurrent_form_pay_container, activity.flipper().showedViewId)

        cvc.text = "123"
        // With three digits entered, the same button now charges the card.
        pay.performClick()
        activity.finishOnResult(R.string.acq_payment_success)
        activity.assertPaid(GatewayStub.CVC_CARD_ID)
    }

    @Test
    fun gatewayErrorShowsTheErrorStatus() {
        // A terminal key the gateway does not know makes the payment fail.
        val activity = start(GatewayStub.SAVED_CARD_ID, GatewayStub.SAVED_CARD_REBILL_ID, terminal = "NoSuchTerminal")
        activity.finishOnResult(R.string.acq_payment_failure)
        // The status description carries the gateway's message text, and the host is left with
        // result code 564.
        assertEquals("Unknown terminal", activity.status().description)
        assertEquals(564, shadowOf(activity).resultCode)
    }
}
