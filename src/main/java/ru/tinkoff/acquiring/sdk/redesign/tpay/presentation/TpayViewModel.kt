package ru.tinkoff.acquiring.sdk.redesign.tpay.presentation

import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.requests.TPayLinkRequest

/** TPay payment: the TPay app link for the terminal's TPay [version]. */
internal class TpayViewModel(options: PaymentOptions, private val version: String) :
    AppLinkPaymentViewModel(options, AcquiringSdk(options)) {

    override suspend fun link(paymentId: Long): String? =
        sdk.tpayLink(TPayLinkRequest(paymentId, version)).redirectUrl
}
