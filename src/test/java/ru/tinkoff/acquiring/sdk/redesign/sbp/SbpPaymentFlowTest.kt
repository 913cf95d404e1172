/*
 * Runs SbpPaymentFlowFragment inside a plain AppCompatActivity against the gateway, with bank apps
 * faked by installing package names into Robolectric's package manager. startFlow installs the
 * packages before it adds the fragment, so they are already present when the flow builds its bank
 * list. The first test reads the listed names, picks a bank, and captures the VIEW intent it
 * starts. It then marks that payment paid through the gateway's test endpoint and expects the host
 * to finish with RESULT_OK. The second test installs nothing and expects the no-banks screen,
 * whose OK button cancels.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import gateway.GatewayStub
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.tinkoff.acquiring.sdk.GatewayRule
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpPaymentFlowFragment
import ru.tinkoff.acquiring.sdk.utils.getExtra
import ru.tinkoff.acquiring.sdk.waitUntil

@RunWith(RobolectricTestRunner::class)
class SbpPaymentFlowTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun `installed banks are listed and a picked one pays the payment in its app`() {
        val activity = startFlow("com.example.sbpbank.first", "com.example.sbpbank.third")
        val list = activity.requireViewById<RecyclerView>(R.id.acq_bank_list_content)
        // Rows exist only after layout, so the test polls every 100 ms until the list is shown and
        // its first row is bound.
        waitUntil(tickMs = 100) { list.isShown && list.findViewHolderForAdapterPosition(0) != null }
        // Each bound row's acq_item_sbp_bank_number text is collected, and the names are then
        // compared in adapter order.
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .requireViewById<TextView>(R.id.acq_item_sbp_bank_number).text.toString()
        }
        // Only the two installed apps are expected, in this order; no bank is listed for the
        // second package, which was never installed.
        assertEquals(listOf("First Test Bank", "Third Test Bank"), names)

        // Position 1 is the third bank, so its app should receive the link.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the also block keeps the first
        // non-null one for the checks below.
        waitUntil(tickMs = 100) { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The intent is pinned to the chosen bank's package rather than left for the system to
        // resolve.
        assertEquals("com.example.sbpbank.third", intent!!.`package`)
        val link = intent!!.dataString!!
        assert(link.startsWith("https://qr.sbp.example/")) { link }

        val paymentId = link.substringAfterLast('/').toLong()
        // An empty-body POST to test/pay marks the payment paid on the gateway. After that the
        // host is expected to finish on its own, with no further input from the test.
        val markPaid = Request.Builder().url(gateway.url + "test/pay?paymentId=$paymentId")
            .post(ByteArray(0).toRequestBody()).build()
        // close() releases the response; only the side effect on the gateway matters here.
        OkHttpClient().newCall(markPaid).execute().close()
        waitUntil(tickMs = 100) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getExtra<PaymentResult>(PaymentFlowResult.RESULT_DATA, PaymentResult::class)
        assertEquals(paymentId, result!!.paymentId)
    }

    @Test
    fun `with no bank app the no-banks screen shows and its OK cancels the flow`() {
        val activity = startFlow()
        // findViewById returns null until the no-banks screen is in place, hence the safe call
        // compared with true.
        waitUntil(tickMs = 100) { activity.findViewById<View>(R.id.acq_button_ok)?.isShown == true }
        activity.requireViewById<View>(R.id.acq_button_ok).performClick()
        waitUntil(tickMs = 100) { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    private fun startFlow(vararg bankPackages: String): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        bankPackages.forEach { name ->
            shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        val options = PaymentOptions(GatewayStub.TERMINAL_KEY, "key", OrderOptions("order-sbp", 1000))
        // The arguments come from the navigation graph's generated directions, the same bundle the
        // main form passes.
        val flow = SbpPaymentFlowFragment().apply { arguments = MainPaymentGraphDirections.openPayBySbp(options).arguments }
        // commitNow attaches the fragment and creates its view before startFlow returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        return activity
    }
}
