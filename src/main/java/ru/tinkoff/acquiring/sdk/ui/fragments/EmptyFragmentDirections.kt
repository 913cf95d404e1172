/*
 * Forwards the empty fragment's two navigation actions to SbpPaymentGraphDirections. One opens the
 * Sbp payment screen with PaymentOptions, and the other opens the no-banks screen without
 * arguments.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.SbpPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

public class EmptyFragmentDirections private constructor() {
  public companion object {
    public fun openSbpPayment(paymentOptions: PaymentOptions): NavDirections =
        SbpPaymentGraphDirections.openSbpPayment(paymentOptions)

    public fun openNoBanksScreen(): NavDirections = SbpPaymentGraphDirections.openNoBanksScreen()
  }
}
