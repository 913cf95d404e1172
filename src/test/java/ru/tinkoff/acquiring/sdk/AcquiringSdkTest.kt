/*
 * Drives AcquiringSdk against a GatewayStub server, which the GatewayRule class rule starts once
 * for the class and sets as the SDK's gateway URL. Each test opens payments with init, moves them
 * on with finishAuthorize, getQr, charge or a 3-D Secure challenge, and checks the status that
 * getState then reports. The helpers wrap suspend calls in runBlocking. confirmChallenge plays the
 * WebView's part: it posts the challenge fields over plain HTTP with OkHttp and then submits the
 * page's confirm form.
 */
package ru.tinkoff.acquiring.sdk

import gateway.GatewayStub
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.requests.ChargeRequest
import ru.tinkoff.acquiring.sdk.requests.FinishAuthorizeRequest
import ru.tinkoff.acquiring.sdk.requests.GetCardListRequest
import ru.tinkoff.acquiring.sdk.requests.GetQrRequest
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.requests.TPayLinkRequest
import ru.tinkoff.acquiring.sdk.responses.PayMethod
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus
import java.util.Base64

/** The client against the gateway stand-in, as the payment screens call it. */
class AcquiringSdkTest {

    /**
     * The default terminal key is the one the stub knows, the amount is 1000 kopecks, and
     * customerKey stays null unless a test needs saved cards.
     */
    private fun options(terminalKey: String = GatewayStub.TERMINAL_KEY, customerKey: String? = null) =
        PaymentOptions(terminalKey, "public-key", OrderOptions("order-1", 1000), CustomerOptions(customerKey))

    /**
     * This client is created with each test instance, which runs inside the class rule's before(),
     * so the gateway URL property is already set.
     */
    private val sdk = AcquiringSdk(options())
    private val http = OkHttpClient()

    /**
     * Opens a new payment and returns its id; the !! fails the test if the gateway answers with no
     * id.
     */
    private fun init(customerKey: String? = null) =
        runBlocking { sdk.init(InitRequest(options(customerKey = customerKey))).paymentId!! }

    private fun state(paymentId: Long) = runBlocking { sdk.getState(GetStateRequest(paymentId)).status }

    /**
     * Only the pan varies between calls; the expiry and CVC are fixed, so the card number alone
     * decides the stub's answer (plain, 3-D Secure or declined).
     */
    private fun finish(paymentId: Long, pan: String) =
        runBlocking { sdk.finishAuthorize(FinishAuthorizeRequest(paymentId, CardData(pan, "12/30", "123"))) }

    /**
     * Returns the response body as text; use closes the response even if reading it throws.
     */
    private fun post(url: String, body: okhttp3.RequestBody): String =
        http.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }

    /**
     * Returns the AcquiringApiException that block throws; if block throws nothing, or throws
     * another type, the cast fails the test.
     */
    private fun apiError(block: suspend () -> Unit): AcquiringApiException =
        runCatching { runBlocking { block() } }.exceptionOrNull() as AcquiringApiException

    /** Posts [fields] to the ACS page as the challenge screen would, then presses its Confirm. */
    private fun confirmChallenge(acsUrl: String, fields: Map<String, String>) {
        // The ACS page answers the posted challenge fields with an HTML page.
        val page = post(acsUrl, FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build())
        // Group 1 is the confirm form's action URL and group 2 is its inner HTML; '.' does not
        // match line breaks, so the form must sit on one line.
        val form = Regex("<form id=\"confirm\"[^>]*action=\"([^\"]+)\">(.*?)</form>").find(page)!!
        val answer = FormBody.Builder().apply {
            // Copies every name/value input of the form, the way a browser would submit it.
            Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(form.groupValues[2])
                .forEach { add(it.groupValues[1], it.groupValues[2]) }
        }.build()
        // Submitting this answer is what takes the payment from THREE_DS_CHECKING to CONFIRMED.
        post(form.groupValues[1], answer)
    }

    @Test
    fun plainCardIsConfirmed() {
        val paymentId = init()
        // A card without 3-D Secure is confirmed by finishAuthorize itself, and getState reports
        // the same status.
        assertEquals(ResponseStatus.CONFIRMED, finish(paymentId, GatewayStub.CARD_OK).status)
        assertEquals(ResponseStatus.CONFIRMED, state(paymentId))
    }

    @Test
    fun threeDsCardStaysInCheckingUntilTheChallengeIsConfirmed() {
        // Version 2 runs first, then version 1 on a separate payment.
        val v2 = init()
        val answer = finish(v2, GatewayStub.CARD_3DS_V2).threeDsData
        assertEquals(true, answer.acsUrl != null && answer.is3DsVersion2)
        assertEquals(ResponseStatus.THREE_DS_CHECKING, state(v2))
        // Builds the same JSON that challengeForm sends for version 2, except that the message
        // version is fixed; java.util.Base64's URL encoder keeps the padding.
        val creq = """{"threeDSServerTransID":"${answer.tdsServerTransId}","acsTransID":"${answer.acsTransId}","messageVersion":"2.1.0","messageType":"CReq","challengeWindowSize":"05"}"""
        confirmChallenge(answer.acsUrl!!, mapOf("creq" to Base64.getUrlEncoder().encodeToString(creq.toByteArray())))
        assertEquals(ResponseStatus.CONFIRMED, state(v2))

        val v1 = init()
        val v1Answer = finish(v1, GatewayStub.CARD_3DS_V1).threeDsData
        assertEquals(ResponseStatus.THREE_DS_CHECKING, state(v1))
        // Version 1 posts PaReq, MD and TermUrl in place of a creq.
        confirmChallenge(v1Answer.acsUrl!!, mapOf("PaReq" to v1Answer.paReq!!, "MD" to v1Answer.md!!, "TermUrl" to AcquiringSdk.termUrl))
        assertEquals(ResponseStatus.CONFIRMED, state(v1))
    }

    @Test
    fun sbpLinkMarkedPaidIsConfirmed() {
        val paymentId = init()
        assertNotNull(runBlocking { sdk.getQr(GetQrRequest(paymentId)).data })
        // getQr moves the payment to FORM_SHOWED.
        assertEquals(ResponseStatus.FORM_SHOWED, state(paymentId))
        // The body is empty; the stub's test/pay endpoint marks the payment named by the paymentId
        // query parameter as paid.
        post(AcquiringSdk.gatewayUrl + "test/pay?paymentId=$paymentId", ByteArray(0).toRequestBody())
        assertEquals(ResponseStatus.CONFIRMED, state(paymentId))

        // The main form's TPay item carries the version that the terminal offers.
        val tpay = runBlocking { sdk.getTerminalPayMethods() }.paymethods.first { it.payMethod == PayMethod.TPAY }
        // The TPay link is requested for a fresh payment, using the version taken from the TPAY
        // pay method.
        assertNotNull(runBlocking { sdk.tpayLink(TPayLinkRequest(init(), tpay.version!!)).redirectUrl })
    }

    @Test
    fun gatewayErrorsReachTheCallerWithTheirCode() {
        // A client built with an unknown terminal key is rejected at init, with the gateway's
        // error code and message.
        val wrongTerminal = apiError { AcquiringSdk(options("NoSuchTerminal")).init(InitRequest(options())) }
        assertEquals(GatewayStub.ERR_TERMINAL, wrongTerminal.errorCode)
        assertEquals("Unknown terminal", wrongTerminal.message)

        val declined = init()
        // A declined card makes finishAuthorize throw ERR_DECLINED, and the payment is left
        // REJECTED.
        assertEquals(GatewayStub.ERR_DECLINED, apiError { sdk.finishAuthorize(FinishAuthorizeRequest(declined, CardData(GatewayStub.CARD_DECLINED, "12/30", "123"))) }.errorCode)
        assertEquals(ResponseStatus.REJECTED, state(declined))

        // A recurrent charge that needs the CVC goes on with the saved card and its CVC.
        val recurrent = init(GatewayStub.CUSTOMER_KEY)
        val card = runBlocking { sdk.getCardList(GetCardListRequest(GatewayStub.CUSTOMER_KEY)) }.cardList
            .first { it.cardId == GatewayStub.CVC_CARD_ID }
        // Charging the saved card by its rebillId fails with CVC_NEEDED; the same payment id is
        // then finished with the card id and its CVC.
        assertEquals(AcquiringApiException.CVC_NEEDED, apiError { sdk.charge(ChargeRequest(recurrent, card.rebillId!!)) }.errorCode)
        runBlocking { sdk.finishAuthorize(FinishAuthorizeRequest(recurrent, AttachedCard(GatewayStub.CVC_CARD_ID, "123"))) }
        assertEquals(ResponseStatus.CONFIRMED, state(recurrent))
    }

    companion object {
        @get:ClassRule @JvmStatic
        val gateway = GatewayRule()
    }
}
