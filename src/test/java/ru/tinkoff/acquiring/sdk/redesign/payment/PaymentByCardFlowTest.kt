package ru.tinkoff.acquiring.sdk.redesign.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import gateway.GatewayStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardFlowFragment
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.CardDataInputView
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.ChosenCardView
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.EmailInputView
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsActivity
import ru.tinkoff.acquiring.sdk.utils.getExtra
import java.time.Duration
import ru.tinkoff.acquiring.sdk.waitUntil

/** The card payment flow hosted as the main form hosts it, paying on the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PaymentByCardFlowTest {

    @get:Rule
    val gateway = GatewayRule()
    /**
     * Replaced on each open call; helpers always act on the latest activity.
     */
    private lateinit var activity: AppCompatActivity
    private val options = PaymentOptions(
        GatewayStub.TERMINAL_KEY, "key", OrderOptions("order-1", 1000),
        CustomerOptions(customerKey = GatewayStub.CUSTOMER_KEY)
    )

    /**
     * Errors appear only when focus leaves a field, except for "999999", which is flagged while
     * still focused; a complete valid number moves focus to the expiry field, "12/20" is flagged
     * once focus leaves while "12/40" moves focus on, and a two-digit CVC is flagged only after
     * focus leaves.
     */
    @Test
    fun `card fields show errors and move focus as the delegate says`() {
        open(newCardView = true)
        val input = activity.findViewById<CardDataInputView>(R.id.new_card_data_input)
        input.cardNumberInput.type("4111 1111 1111 1112")
        assertFalse(input.cardNumberInput.errorHighlighted)
        input.expiryDateInput.editText.requestFocus()
        assertTrue(input.cardNumberInput.errorHighlighted)
        input.cardNumberInput.type("99999")
        assertFalse(input.cardNumberInput.errorHighlighted)
        input.cardNumberInput.type("999999")
        assertTrue(input.cardNumberInput.errorHighlighted)
        input.cardNumberInput.type("2200 0000 0000 0004")
        assertTrue(input.expiryDateInput.editText.hasFocus())
        input.expiryDateInput.type("12/20")
        input.cvcInput.editText.requestFocus()
        assertTrue(input.expiryDateInput.errorHighlighted)
        input.expiryDateInput.type("12/40")
        assertTrue(input.cvcInput.editText.hasFocus())
        input.cvcInput.type("12")
        assertFalse(input.cvcInput.errorHighlighted)
        input.cardNumberInput.editText.requestFocus()
        assertTrue(input.cvcInput.errorHighlighted)
    }

    @Test
    fun `new card pays only with a valid e-mail and ends the host with the payment id`() {
        open(newCardView = true)
        val input = activity.findViewById<CardDataInputView>(R.id.new_card_data_input)
        input.cardNumberInput.type("4111 1111 1111 1111")
        input.expiryDateInput.type("12/40")
        input.cvcInput.type("123")
        activity.findViewById<SwitchCompat>(R.id.acq_send_receipt_switch).isChecked = true
        val email = activity.findViewById<EmailInputView>(R.id.email_input).emailInput
        // With the receipt switch on, "a@b" must highlight the e-mail and keep the loading view
        // hidden, so payment did not start.
        email.type("a@b")
        click(R.id.acq_pay_btn)
        idle()
        assertTrue(email.errorHighlighted)
        assertFalse(shown(R.id.acq_fragment_payment_lce))
        email.type("a@b.ru")
        click(R.id.acq_pay_btn)
        waitUntil { shown(R.id.acq_button_ok) }
        // The looper clock is moved one second forward before checking that the host is finishing
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(result().paymentId)
    }

    @Test
    fun `3-D Secure card goes through the challenge, declined card shows failure (old card view)`() {
        open(newCardView = false)
        // The version 2 3-D Secure card must launch ThreeDsActivity for a result; the payment id
        // comes from the ThreeDsData extra and is returned as a successful PaymentResult.
        pay(GatewayStub.CARD_3DS_V2)
        var started: Intent? = null
        // The started intent is captured inside the wait, since reading
        // nextStartedActivityForResult removes it.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertEquals(ThreeDsActivity::class.java.name, started!!.component!!.className)
        val id = started!!.getExtra<ThreeDsData>(ThreeDsActivity.EXTRA_THREE_DS_DATA, ThreeDsData::class)!!.paymentId
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("result_data", PaymentResult(id)))
        waitUntil { shown(R.id.acq_button_ok) }

        // A fresh host for the declined card; choosing another method ends the host with
        // RESULT_ERROR.
        open(newCardView = false)
        pay(GatewayStub.CARD_DECLINED)
        waitUntil { shown(R.id.acq_button_choose_another_method) }
        click(R.id.acq_button_choose_another_method)
        assertEquals(ThreeDsActivity.RESULT_ERROR, shadowOf(activity).resultCode)
    }

    @Test
    fun `saved card shows no Change and pays with its CVC, in both card views`() {
        // Runs once per card view; the CVC field lives in ChosenCardView in the new view and in
        // cvc_container in the old one.
        for (newCardView in listOf(false, true)) {
            open(newCardView, Card(GatewayStub.SAVED_CARD_ID, "220000******0004", "1230"))
            assertTrue(shown(R.id.acq_card_choosen_item))
            assertFalse(shown(R.id.acq_card_change))
            val cvc = if (newCardView) activity.findViewById<ChosenCardView>(R.id.acq_chosen_card).cvcInput
            else activity.findViewById<ViewGroup>(R.id.cvc_container).getChildAt(0) as AcqTextFieldView
            // A two-digit CVC must be flagged on pay; three digits pay, and the result carries the
            // saved card's id.
            cvc.type("12")
            click(R.id.acq_pay_btn)
            assertTrue(cvc.errorHighlighted)
            cvc.type("123")
            click(R.id.acq_pay_btn)
            waitUntil { shown(R.id.acq_button_ok) }
            click(R.id.acq_button_ok)
            assertEquals(GatewayStub.SAVED_CARD_ID, result().cardId)
        }
    }

    /**
     * commitNow adds the fragment at once, and idle then runs the work it posted to the main
     * looper.
     */
    private fun open(newCardView: Boolean, card: Card? = null) {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val flow = PaymentByCardFlowFragment().apply {
            arguments = bundleOf("paymentOptions" to options, "card" to card, "isNewCardViewToggleEnabled" to newCardView)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        idle()
    }

    /**
     * Fills the old card view's fields under fragment_card_data_input with a valid expiry and CVC,
     * so only the PAN decides the outcome.
     */
    private fun pay(pan: String) {
        val root = activity.findViewById<View>(R.id.fragment_card_data_input)
        root.findViewById<AcqTextFieldView>(R.id.card_number_input).type(pan)
        root.findViewById<AcqTextFieldView>(R.id.expiry_date_input).type("12/40")
        root.findViewById<AcqTextFieldView>(R.id.cvc_input).type("123")
        click(R.id.acq_pay_btn)
    }

    /**
     * Focus first, so validation driven by focus changes sees this field as active; idle lets the
     * text watchers' posted work finish.
     */
    private fun AcqTextFieldView.type(value: String) {
        editText.requestFocus()
        text = value
        idle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * False both for a missing view and for one hidden by itself or an ancestor.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    /**
     * The PaymentResult the host set as its result; the !! fails when none was set.
     */
    private fun result() = shadowOf(activity).resultIntent.getExtra<PaymentResult>("result_data", PaymentResult::class)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
