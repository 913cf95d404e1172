/*
 * Mir Pay payment through the app-link flow of AppLinkPaymentViewModel, with an AcquiringSdk built
 * from the same options.
 */
package ru.tinkoff.acquiring.sdk.redesign.mirpay.presentation

import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.AppLinkPaymentViewModel
import ru.tinkoff.acquiring.sdk.requests.MirPayLinkRequest

/** Mir Pay payment: the Mir Pay app link. */
internal class MirPayViewModel(options: PaymentOptions) : AppLinkPaymentViewModel(options, AcquiringSdk(options)) {

    /**
     * Asks the gateway for the payment's Mir Pay deeplink; a null deeplink is passed on as null.
     */
    override suspend fun link(paymentId: Long): String? = sdk.mirPayLink(MirPayLinkRequest(paymentId)).deeplink
}
