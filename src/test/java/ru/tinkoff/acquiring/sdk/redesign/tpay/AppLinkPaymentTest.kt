/*
 * Hosts TpayFragment and MirPayFragment in bare AppCompatActivity instances with arguments from
 * the navigation graph, against the gateway from GatewayRule. Each success test catches the app
 * link the screen opens, reads the payment id from it, marks that payment paid through the
 * gateway's test endpoint, and checks the status view and the activity result. The error tests ask
 * for a TPay version the gateway rejects, or give Mir Pay an unknown terminal. They then check the
 * failure status and result code 564.
 */
package ru.tinkoff.acquiring.sdk.redesign.tpay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import gateway.GatewayStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tinkoff.acquiring.sdk.GatewayRule
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.mirpay.ui.MirPayFragment
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.TpayViewModel
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.TPayResult
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.TpayFragment
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.toTPayResult
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusViewFlipper
import ru.tinkoff.acquiring.sdk.waitUntil

/** TPay and Mir Pay screens against the stand-in gateway, each hosted as the main form hosts it. */
@RunWith(RobolectricTestRunner::class)
class AppLinkPaymentTest {

    @get:Rule
    val gateway = GatewayRule()

    /**
     * Only the terminal varies between tests; an unknown key makes the gateway fail the payment.
     */
    private fun options(terminal: String = GatewayStub.TERMINAL_KEY) =
        PaymentOptions(terminal, "key", OrderOptions("order-1", 1000))

    /**
     * commitNow makes the fragment's view exist once host returns, so the tests can look up its
     * views at once.
     */
    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** The app link that the screen opened, once it has. */
    private fun openedLink(activity: Activity): String {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept for
        // the checks below.
        waitUntil { shadowOf(activity).nextStartedActivity.also { if (it != null) intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!.dataString!!
    }

    private fun markPaid(link: String) {
        val id = link.substringAfter("pay/").substringBefore("?")
        val connection = URL("${gateway.url}test/pay?paymentId=$id").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Reading responseCode sends the POST, and 200 confirms the gateway accepted it.
        assertEquals(200, connection.responseCode)
    }

    private fun Activity.status(id: Int) = findViewById<StatusView>(id)

    /**
     * The payment result is read from the "result_data" extra of the intent the activity set.
     */
    private fun Activity.paymentResult() =
        shadowOf(this).resultIntent.getParcelableExtra("result_data", PaymentResult::class.java)

    @Test
    fun `TPay opens the link of the terminal's version, then shows success and ends with the paid payment`() {
        val activity = host(TpayFragment().apply {
            arguments = MainPaymentGraphDirections.openPayByTpay(options(), GatewayStub.TPAY_VERSION).arguments
        })
        val link = openedLink(activity)
        // The link must carry version=2.0, the version passed in through the arguments.
        assertTrue(link, link.startsWith("tpay://pay/") && link.endsWith("version=2.0"))
        markPaid(link)
        val status = activity.status(R.id.acq_status_sheet_status)
        waitUntil { status.title == "Paid" }
        // The host is expected to be finishing only after the main looper clock moves a further
        // second past the Paid title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link.substringAfter("pay/").substringBefore("?").toLong(), activity.paymentResult()!!.paymentId)
    }

    @Test
    fun `closing the TPay sheet while waiting cancels`() {
        val activity = host(TpayFragment().apply {
            arguments = MainPaymentGraphDirections.openPayByTpay(options(), GatewayStub.TPAY_VERSION).arguments
        })
        openedLink(activity)
        // System back while the sheet waits for the app should finish the host with
        // RESULT_CANCELED.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun `a TPay gateway error ends with the error, its code and the payment`() {
        val fragment = TpayFragment().apply {
            // Version "9.9" in place of the terminal's version makes the gateway answer with
            // ERR_INVALID.
            arguments = MainPaymentGraphDirections.openPayByTpay(options(), "9.9").arguments
        }
        val activity = host(fragment)
        val status = activity.status(R.id.acq_status_sheet_status)
        waitUntil { status.title == "The payment failed" }
        // ViewModelProvider with the fragment as owner returns its existing TpayViewModel, so the
        // current state can be turned into the TPayResult the screen would deliver.
        val result = ViewModelProvider(fragment)[TpayViewModel::class.java].state.value.toTPayResult() as TPayResult.Error
        assertEquals(GatewayStub.ERR_INVALID.toInt(), result.errorCode)
        status.button.performClick()
        assertEquals(564, shadowOf(activity).resultCode)
        val intent = shadowOf(activity).resultIntent
        // -1 as the default makes a missing payment id extra fail the comparison.
        assertEquals(result.paymentId, intent.getLongExtra("extra_payment_id", -1))
        // The gateway's error code comes back inside the AcquiringApiException serialized into
        // "result_error".
        assertEquals(GatewayStub.ERR_INVALID, (intent.getSerializableExtra("result_error") as AcquiringApiException).errorCode)
    }

    @Test
    fun `Mir Pay opens its link, shows success and ends with the paid payment`() {
        val activity = host(MirPayFragment().apply { arguments = MainPaymentGraphDirections.openPayByMirPay(options()).arguments })
        val flipper = activity.findViewById<StatusViewFlipper>(R.id.acq_mir_pay_status_view)
        // The progress child shows before the link has been opened.
        assertEquals(R.id.acq_mir_pay_progress, flipper.showedViewId)
        val link = openedLink(activity)
        assertTrue(link, link.startsWith("mirpay://pay/"))
        markPaid(link)
        val status = activity.status(R.id.acq_status_view)
        waitUntil { status.title == "Paid" }
        assertEquals(R.id.acq_status_view, flipper.showedViewId)
        status.button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A Mir Pay link has no query part, so everything after "pay/" is the payment id.
        assertEquals(link.substringAfter("pay/").toLong(), activity.paymentResult()!!.paymentId)
    }

    @Test
    fun `a Mir Pay gateway error shows the failure status`() {
        val activity = host(MirPayFragment().apply {
            arguments = MainPaymentGraphDirections.openPayByMirPay(options("NoSuchTerminal")).arguments
        })
        val status = activity.status(R.id.acq_status_view)
        waitUntil { status.title == "The payment failed" }
        assertEquals(R.id.acq_status_view, activity.findViewById<StatusViewFlipper>(R.id.acq_mir_pay_status_view).showedViewId)
        assertEquals("Unknown terminal", status.description)
        status.button.performClick()
        assertEquals(564, shadowOf(activity).resultCode)
    }
}
