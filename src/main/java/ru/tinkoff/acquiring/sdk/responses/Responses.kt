package ru.tinkoff.acquiring.sdk.responses

import com.google.gson.annotations.SerializedName
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.enums.CardStatus

/*
 * The response models of the gateway's calls, read from JSON with the gateway's field names.
 */

/** What every answer carries; a non-zero [errorCode] becomes an AcquiringApiException. */
open class AcquiringResponse {
    val success: Boolean? = null
    val errorCode: String? = null
    val message: String? = null
    val details: String? = null
}

/** A payment's status on the gateway. */
enum class ResponseStatus {
    NEW,
    FORM_SHOWED,
    @SerializedName("3DS_CHECKING") THREE_DS_CHECKING,
    AUTHORIZED,
    CONFIRMED,
    REJECTED,
    CANCELED,
    DEADLINE_EXPIRED
}

class InitResponse(
    val paymentId: Long? = null,
    val orderId: String? = null,
    val amount: Long? = null,
    val status: ResponseStatus? = null
) : AcquiringResponse()

/** With [status] THREE_DS_CHECKING the 3-D Secure challenge data come along. */
class FinishAuthorizeResponse(
    val paymentId: Long? = null,
    val status: ResponseStatus? = null,
    val acsUrl: String? = null,
    @SerializedName("MD") val md: String? = null,
    val paReq: String? = null,
    val tdsServerTransId: String? = null,
    val acsTransId: String? = null,
    val version: String? = null
) : AcquiringResponse() {
    /** What the 3-D Secure step needs; its acsUrl is null when no check is needed. */
    val threeDsData: ThreeDsData
        get() = ThreeDsData(paymentId, acsUrl, md, paReq, tdsServerTransId, acsTransId, version)
}

class GetStateResponse(val status: ResponseStatus? = null) : AcquiringResponse()

class ChargeResponse(
    val paymentId: Long? = null,
    val status: ResponseStatus? = null
) : AcquiringResponse()

/** [data]: the SBP payment link. */
class GetQrResponse(val data: String? = null) : AcquiringResponse()

class TPayLinkResponse(val redirectUrl: String? = null) : AcquiringResponse()

class MirPayLinkResponse(val deeplink: String? = null) : AcquiringResponse()

/** A method the terminal offers; [version] is set for TPay. */
class PayMethod(val payMethod: String? = null, val version: String? = null) {
    companion object {
        const val CARD = "Card"
        const val SBP = "SBP"
        const val TPAY = "TPay"
        const val MIR_PAY = "MirPay"
    }
}

class GetTerminalPayMethodsResponse(val paymethods: List<PayMethod> = emptyList()) : AcquiringResponse()

/** A saved card as the gateway sends it: [pan] is masked; [status] A, I or D. */
internal class CardItem(
    val cardId: String? = null,
    val pan: String? = null,
    val expDate: String? = null,
    val rebillId: String? = null,
    val status: String? = null
)

class GetCardListResponse : AcquiringResponse() {
    private val cards: List<CardItem>? = null

    /** The customer's saved cards. */
    val cardList: List<Card>
        get() = cards.orEmpty().map {
            val status = when (it.status) {
                "I" -> CardStatus.INACTIVE
                "D" -> CardStatus.DELETED
                else -> CardStatus.ACTIVE
            }
            Card(it.cardId.orEmpty(), it.pan.orEmpty(), it.expDate.orEmpty(), it.rebillId, status)
        }
}
