package ru.tinkoff.acquiring.sdk

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.requests.ChargeRequest
import ru.tinkoff.acquiring.sdk.requests.FinishAuthorizeRequest
import ru.tinkoff.acquiring.sdk.requests.GetCardListRequest
import ru.tinkoff.acquiring.sdk.requests.GetQrRequest
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.requests.GetTerminalPayMethodsRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.requests.MirPayLinkRequest
import ru.tinkoff.acquiring.sdk.requests.TPayLinkRequest
import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse
import ru.tinkoff.acquiring.sdk.responses.ChargeResponse
import ru.tinkoff.acquiring.sdk.responses.FinishAuthorizeResponse
import ru.tinkoff.acquiring.sdk.responses.GetCardListResponse
import ru.tinkoff.acquiring.sdk.responses.GetQrResponse
import ru.tinkoff.acquiring.sdk.responses.GetStateResponse
import ru.tinkoff.acquiring.sdk.responses.GetTerminalPayMethodsResponse
import ru.tinkoff.acquiring.sdk.responses.InitResponse
import ru.tinkoff.acquiring.sdk.responses.MirPayLinkResponse
import ru.tinkoff.acquiring.sdk.responses.TPayLinkResponse
import java.io.IOException

/**
 * The acquiring gateway's client: the calls that the payment screens make, for the terminal of
 * [terminalKey]. Each call posts its request model as JSON to `<gateway url>v2/<Method>` on
 * Dispatchers.IO and reads its response model; a non-zero error code throws
 * [AcquiringApiException]. The gateway's address is the [GATEWAY_URL_PROPERTY] setting.
 * [publicKey] is kept for the terminal; card data go as a plain field.
 */
class AcquiringSdk(val terminalKey: String, val publicKey: String) {

    /** The client for the terminal of a screen's [options]. */
    constructor(options: BaseAcquiringOptions) : this(options.terminalKey, options.publicKey)

    suspend fun init(request: InitRequest): InitResponse = call("Init", request)

    suspend fun finishAuthorize(request: FinishAuthorizeRequest): FinishAuthorizeResponse =
        call("FinishAuthorize", request)

    suspend fun getState(request: GetStateRequest): GetStateResponse = call("GetState", request)

    /** Answers [AcquiringApiException.CVC_NEEDED] when the saved card needs its CVC. */
    suspend fun charge(request: ChargeRequest): ChargeResponse = call("Charge", request)

    suspend fun getQr(request: GetQrRequest): GetQrResponse = call("GetQr", request)

    suspend fun tpayLink(request: TPayLinkRequest): TPayLinkResponse = call("TPayLink", request)

    suspend fun mirPayLink(request: MirPayLinkRequest): MirPayLinkResponse = call("MirPayLink", request)

    suspend fun getTerminalPayMethods(request: GetTerminalPayMethodsRequest = GetTerminalPayMethodsRequest()): GetTerminalPayMethodsResponse =
        call("GetTerminalPayMethods", request)

    suspend fun getCardList(request: GetCardListRequest): GetCardListResponse = call("GetCardList", request)

    private suspend inline fun <reified T : AcquiringResponse> call(method: String, request: Any): T =
        withContext(Dispatchers.IO) {
            val json = gson.toJsonTree(request).asJsonObject
            json.addProperty("TerminalKey", terminalKey)
            val http = Request.Builder()
                .url(gatewayUrl + "v2/" + method)
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(http).execute().use { response ->
                if (!response.isSuccessful) throw IOException("$method: HTTP ${response.code}")
                val answer = gson.fromJson(response.body!!.charStream(), T::class.java)
                    ?: throw IOException("$method: empty answer")
                if (answer.errorCode != "0") {
                    throw AcquiringApiException(answer.errorCode ?: "", answer.message, answer.details)
                }
                answer
            }
        }

    companion object {
        /** Developer mode: the stage hosts instead of the production ones. */
        var isDeveloperMode = false

        /** The setting (system property) with the gateway's base address, ending in `/`. */
        const val GATEWAY_URL_PROPERTY = "acquiring.gateway.url"
        const val PRODUCTION_URL = "https://acquiring-gateway.example/"
        const val STAGE_URL = "https://acquiring-gateway-stage.example/"

        /** The gateway's base address: the setting, else the stage or production host. */
        val gatewayUrl: String
            get() = System.getProperty(GATEWAY_URL_PROPERTY)
                ?: if (isDeveloperMode) STAGE_URL else PRODUCTION_URL

        /** The 3-D Secure 1.0 term URL that the challenge page posts MD and PaRes back to. */
        val termUrl: String get() = gatewayUrl + "v2/Submit3DSAuthorization"

        /** The HTTP client of the gateway's calls, shared with the SBP bank directory. */
        internal val client = OkHttpClient()
        private val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()
    }
}
