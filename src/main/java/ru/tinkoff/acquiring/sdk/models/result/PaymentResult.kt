package ru.tinkoff.acquiring.sdk.models.result

import kotlinx.parcelize.Parcelize

/**
 * A finished payment.
 *
 * @param cardId the card paid with, when known
 * @param rebillId the id for later recurrent charges, when the payment registered one
 */
@Parcelize
data class PaymentResult(
    val paymentId: Long? = null,
    val cardId: String? = null,
    val rebillId: String? = null,
) : AsdkResult()
