package ru.tinkoff.acquiring.sdk.requests

/*
 * The request models of the gateway's calls. AcquiringSdk adds the terminal key to each and sends it
 * as JSON with the gateway's field names (PaymentId, OrderId, ...).
 */

/** Init: starts a payment of [amount] (in kopecks) for the merchant's [orderId]. */
class InitRequest(
    val amount: Long,
    val orderId: String,
    val description: String? = null,
    val customerKey: String? = null,
    val recurrent: Boolean? = null,
    val email: String? = null
)

/** Card data sent as a plain field (no encryption: see AcquiringSdk). */
class CardData(val pan: String, val expDate: String, val cvv: String)

/** FinishAuthorize: pays the payment with new [cardData], or with the saved card [cardId] and its [cvv]. */
class FinishAuthorizeRequest(
    val paymentId: Long,
    val cardData: CardData? = null,
    val cardId: String? = null,
    val cvv: String? = null,
    val email: String? = null
)

/** Check3dsVersion: the 3-D Secure version of the card that will pay the payment. */
class Check3dsVersionRequest(val paymentId: Long, val cardData: CardData? = null, val cardId: String? = null)

/** GetState: the payment's status. */
class GetStateRequest(val paymentId: Long)

/** Charge: pays a recurrent payment with the saved card of [rebillId]. */
class ChargeRequest(val paymentId: Long, val rebillId: String)

/** GetQr: the SBP payment link ([dataType] PAYLOAD). */
class GetQrRequest(val paymentId: Long, val dataType: String = "PAYLOAD")

/** TPayLink: the TPay app link for the TPay [version] that the terminal offers. */
class TPayLinkRequest(val paymentId: Long, val version: String)

/** MirPayLink: the Mir Pay app link. */
class MirPayLinkRequest(val paymentId: Long)

/** GetTerminalPayMethods: what the terminal offers on the main form. */
class GetTerminalPayMethodsRequest(val paysource: String = "SDK")

/** GetCardList: the saved cards of a customer. */
class GetCardListRequest(val customerKey: String)
