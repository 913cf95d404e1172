package ru.tinkoff.acquiring.sdk.redesign.mainform

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import gateway.GatewayStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.GatewayRule
import ru.tinkoff.acquiring.sdk.Start.Companion.visibleTexts
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel.State
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleManagerImpl
import ru.tinkoff.acquiring.sdk.utils.getExtra
import ru.tinkoff.acquiring.sdk.waitUntil

/** The main payment form as a merchant's app starts it, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainPaymentFormTest {

    /** The toggles are pointed at the stand-in too: no toggle service there, so they answer their defaults. */
    @get:Rule
    val gateway = GatewayRule(FeatureToggleManagerImpl.TOGGLES_URL_PROPERTY)

    private fun options(customerKey: String?, terminalKey: String = GatewayStub.TERMINAL_KEY) =
        PaymentOptions(terminalKey, "public-key", OrderOptions("order-42", 100000, "Order 42"), CustomerOptions(customerKey))

    /**
     * The wait is needed because the form renders only after its load finishes; every test reads
     * views right after start returns.
     */
    private fun start(options: PaymentOptions): MainPaymentFormActivity {
        val intent = MainPaymentFormActivity.createIntent(ApplicationProvider.getApplicationContext(), options)
        val activity = Robolectric.buildActivity(MainPaymentFormActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.state.value !is State.Loading }
        return activity
    }

    /**
     * The NavController of the NavHostFragment placed in main_content, whose current destination
     * shows which flow a click opened.
     */
    private val MainPaymentFormActivity.nav
        get() = (supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment).navController

    /**
     * Finds the row in secondaryList whose paymentName text equals name and returns that label's
     * parent, the view that is clicked; it stays null until the list has rendered.
     */
    private fun MainPaymentFormActivity.item(name: String): View? = findViewById<android.view.ViewGroup>(R.id.secondaryList)
        ?.descendants?.firstOrNull { it.id == R.id.paymentName && (it as TextView).text == name }?.parent as View?

    @Test
    fun savedCardFormShowsOrderAndMethodsAndItemsOpenTheirFlows() {
        val options = options(GatewayStub.CUSTOMER_KEY)
        val activity = start(options)
        val texts = visibleTexts(activity.window.decorView)
        listOf("1 000,00 ₽", "Order 42", "220000******0004", "[CVC]", "Send the receipt by e-mail", "Pay", "SBP", "TPay", "Mir Pay")
            .forEach { assertTrue("$it in $texts", it in texts) }

        // Each secondary method must open its own destination with the same PaymentOptions;
        // popBackStack returns to the form before the next item is clicked.
        val flows = listOf("SBP" to R.id.sbpPaymentFlowFragment, "TPay" to R.id.tpayFragment, "Mir Pay" to R.id.mirPayFragment)
        for ((name, destination) in flows) {
            waitUntil { activity.item(name) != null }
            activity.item(name)!!.performClick()
            waitUntil { activity.nav.currentDestination?.id == destination }
            val args = activity.nav.currentBackStackEntry!!.arguments!!
            assertEquals(options, BundleCompat.getParcelable(args, "paymentOptions", PaymentOptions::class.java))
            if (name == "TPay") assertEquals(GatewayStub.TPAY_VERSION, args.getString("version"))
            activity.nav.popBackStack()
        }
    }

    @Test
    fun withoutCardsPrimaryActionOpensCardPayment() {
        // A customer without saved cards gets no CVC field, and the primary button goes to card
        // payment.
        val activity = start(options("NoCardsCustomer"))
        assertFalse("[CVC]" in visibleTexts(activity.window.decorView))
        activity.findViewById<View>(R.id.primary).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.paymentByCardFlowFragment }
        val args = activity.nav.currentBackStackEntry!!.arguments!!
        // The default true means only an explicit false passes.
        assertFalse(args.getBoolean("isNewCardViewToggleEnabled", true))
        assertNull(BundleCompat.getParcelable(args, "card", ru.tinkoff.acquiring.sdk.models.Card::class.java))
    }

    @Test
    fun savedCardPaysOnlyWithCvcAndValidEmailAndEndsWithPaymentId() {
        val options = options(GatewayStub.CUSTOMER_KEY)
        val activity = start(options)
        val pay = activity.findViewById<View>(R.id.loaderButton)
        // The CVC field is the first child of cvc_container.
        val cvc = activity.findViewById<android.view.ViewGroup>(R.id.cvc_container).children.first() as AcqTextFieldView

        // Paying with an empty CVC must highlight it and leave the payment in Created, so no
        // request was started.
        pay.performClick()
        waitUntil { true }
        assertTrue(cvc.errorHighlighted)
        assertEquals(PaymentByCardState.Created, activity.cardViewModel.paymentState.value)

        cvc.editText.setText("123")
        // With the receipt switch on, "a@b" is rejected and payment is again not started.
        activity.findViewById<android.widget.CompoundButton>(R.id.acq_send_receipt_switch).isChecked = true
        val email = activity.findViewById<AcqTextFieldView>(R.id.email_input)
        email.text = "a@b"
        waitUntil { true }
        pay.performClick()
        waitUntil { true }
        assertTrue(email.errorHighlighted)
        assertEquals(PaymentByCardState.Created, activity.cardViewModel.paymentState.value)

        // A valid e-mail lets the payment run until the activity finishes with RESULT_OK and a
        // PaymentResult.
        email.text = "a@b.ru"
        waitUntil { true }
        pay.performClick()
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity).resultIntent.getExtra<PaymentResult>("result_data", PaymentResult::class)!!
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val status = runBlocking { AcquiringSdk(options).getState(GetStateRequest(result.paymentId!!)).status }
        assertEquals(ResponseStatus.CONFIRMED, status)
    }

    @Test
    fun loadErrorShowsTheGatewaysMessage() {
        val activity = start(options(null, terminalKey = "UnknownTerminal"))
        assertTrue("Unknown terminal" in visibleTexts(activity.window.decorView))
    }
}
