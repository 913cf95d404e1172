/*
 * Starts ThreeDsActivity through ThreeDsLauncher.Contract after making a real 3-D Secure payment
 * with AcquiringSdk init and finishAuthorize against the gateway. PostingWebView records what the
 * activity posts, and answer replays that post with OkHttp to get the challenge page. It then
 * submits one of the page's forms and reports the term URL as loaded to the activity's
 * WebViewClient. The result is read back through Contract.parseResult once the activity is
 * finishing, so each test calls start, then answer or back, then result.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import gateway.GatewayStub
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.GatewayRule
import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.requests.FinishAuthorizeRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.waitUntil

/** The 3-D Secure screen started through [ThreeDsLauncher.Contract] against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ThreeDsActivityTest.PostingWebView::class])
class ThreeDsActivityTest {

    /** Robolectric's WebView loads nothing: this one keeps what was posted, as the page would get it. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        /**
         * Holds the last URL and body given to postUrl; it stays null until the activity posts.
         */
        var posted: Pair<String, String>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }
    }

    @get:Rule
    val gateway = GatewayRule()
    private val http = OkHttpClient()
    private val options = PaymentOptions(GatewayStub.TERMINAL_KEY, "public-key", OrderOptions("order-1", 1000), CustomerOptions())

    /** A payment that the stand-in sends to 3-D Secure, shown in a started [ThreeDsActivity]. */
    private fun start(pan: String): Triple<ThreeDsActivity, WebView, Long> {
        val sdk = AcquiringSdk(options)
        // The SDK calls are suspending, so runBlocking runs them in order here. The payment id
        // from init is needed by finishAuthorize.
        val paymentId = runBlocking { sdk.init(InitRequest(options)).paymentId!! }
        // The card number picks which 3-D Secure branch the gateway takes, and the returned
        // threeDsData holds the ACS URL the activity must post to.
        val data = runBlocking { sdk.finishAuthorize(FinishAuthorizeRequest(paymentId, CardData(pan, "12/30", "123"))) }.threeDsData
        val intent = ThreeDsLauncher.Contract.createIntent(ApplicationProvider.getApplicationContext(),
            ThreeDsLauncher.Params(options, data, pan.takeLast(4)))
        val activity = Robolectric.buildActivity(ThreeDsActivity::class.java, intent).setup().get()
        // The activity's content view is the WebView itself, found as the first child of
        // android.R.id.content.
        val webView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // Starting the activity should already have posted to the ACS URL.
        assertEquals(data.acsUrl, Shadow.extract<PostingWebView>(webView).posted?.first)
        return Triple(activity, webView, paymentId)
    }

    /** Presses the challenge page's [button] form (it posts to the term URL); the WebView then loads the term URL. */
    private fun answer(webView: WebView, button: String) {
        // Posting the recorded form body to the ACS URL yields the challenge page that a real
        // WebView would have shown.
        val (acsUrl, form) = Shadow.extract<PostingWebView>(webView).posted!!
        val page = post(acsUrl, form.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
        // Finds the form whose id is button, capturing its action and inner HTML. The lazy match
        // stops at the first closing tag, e.g. <form id="confirm" action="X">...</form> gives
        // group 1 = X.
        val found = Regex("<form id=\"$button\"[^>]*action=\"([^\"]+)\">(.*?)</form>").find(page)!!
        val fields = FormBody.Builder().apply {
            // Each name and value pair inside the form becomes a field of the posted form body.
            Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(found.groupValues[2]).forEach { add(it.groupValues[1], it.groupValues[2]) }
        }.build()
        post(found.groupValues[1], fields)
        // The WebView never loads anything, so the test itself calls onPageFinished with the term
        // URL. The activity's client is expected to react to that by ending the activity with a
        // result.
        shadowOf(webView).webViewClient.onPageFinished(webView, found.groupValues[1])
    }

    private fun post(url: String, body: RequestBody) =
        http.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }

    private fun result(activity: Activity): ThreeDsLauncher.Result {
        // The result code and intent are read only after the activity is finishing, since it sets
        // them when it ends.
        waitUntil { activity.isFinishing }
        return shadowOf(activity).let { ThreeDsLauncher.Contract.parseResult(it.resultCode, it.resultIntent) }
    }

    @Test
    fun confirmedChallengeGivesSuccess() {
        val (activity, webView, paymentId) = start(GatewayStub.CARD_3DS_V2)
        // The V2 card's post to the ACS is a creq form.
        assertTrue(Shadow.extract<PostingWebView>(webView).posted!!.second.startsWith("creq="))
        answer(webView, "confirm")
        val success = result(activity) as ThreeDsLauncher.Result.Success
        assertEquals(PaymentResult(paymentId), success.result)
    }

    @Test
    fun declinedChallengeGivesErrorAndBackCancels() {
        val (activity, webView, paymentId) = start(GatewayStub.CARD_3DS_V1)
        answer(webView, "cancel")
        // Cancelling the challenge ends in Error carrying the same payment id.
        assertEquals(paymentId, (result(activity) as ThreeDsLauncher.Result.Error).paymentId)

        val (other, _, _) = start(GatewayStub.CARD_3DS_V2)
        // System back on a fresh challenge gives Cancelled instead of an error.
        other.onBackPressedDispatcher.onBackPressed()
        assertEquals(ThreeDsLauncher.Result.Cancelled, result(other))
    }
}
