/*
 * Gives this screen two navigation actions, each delegating to SbpPaymentGraphDirections. The
 * private constructor leaves only the companion functions usable.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.SbpPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class SbpNoBanksStubFragmentDirections private constructor() {
  companion object {
    fun openSbpPayment(paymentOptions: PaymentOptions): NavDirections =
        SbpPaymentGraphDirections.openSbpPayment(paymentOptions)

    fun openNoBanksScreen(): NavDirections =
        SbpPaymentGraphDirections.openNoBanksScreen()
  }
}
