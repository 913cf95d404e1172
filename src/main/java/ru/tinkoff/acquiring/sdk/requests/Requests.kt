package ru.tinkoff.acquiring.sdk.requests

import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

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
) {
    /** The payment of the screens' [options]: their order, customer and receipt [email]. */
    constructor(options: PaymentOptions, email: String? = options.customer.email) : this(
        options.order.amount,
        options.order.orderId,
        options.order.description,
        options.customer.customerKey,
        options.order.recurrentPayment.takeIf { it },
        email
    )
}

/** Card data as the gateway reads them, sent as a plain field (no encryption: see AcquiringSdk). */
internal class CardDataField(val pan: String, val expDate: String, val cvv: String)

/** The card fields of a [PaymentSource]: new card data, or a saved card's id and CVC. */
abstract class CardRequest(paymentSource: PaymentSource) {
    private val cardData = (paymentSource as? CardData)
        ?.let { CardDataField(it.pan, it.expiryDate.replace("/", ""), it.securityCode) }
    private val cardId = (paymentSource as? AttachedCard)?.cardId
    private val cvv = (paymentSource as? AttachedCard)?.cvc
}

/** FinishAuthorize: pays the payment with [paymentSource] (the CVC is needed for a saved card too). */
class FinishAuthorizeRequest(
    val paymentId: Long,
    paymentSource: PaymentSource,
    val email: String? = null
) : CardRequest(paymentSource)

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
