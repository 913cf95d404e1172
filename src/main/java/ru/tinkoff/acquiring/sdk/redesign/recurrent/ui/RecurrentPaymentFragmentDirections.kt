/*
 * Exposes the navigation actions available from the recurrent payment screen. Each call forwards
 * its arguments unchanged to RecurrentPaymentGraphDirections and returns the NavDirections it
 * builds. The default values let callers omit the card, the arrow flag and the pan suffix.
 */
package ru.tinkoff.acquiring.sdk.redesign.recurrent.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.RecurrentPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class RecurrentPaymentFragmentDirections private constructor() {
  public companion object {
    public fun openRecurrentPayment(paymentOptions: PaymentOptions, card: Card):
        NavDirections = RecurrentPaymentGraphDirections.openRecurrentPayment(paymentOptions, card)

    public fun openPaymentByCard(
      paymentOptions: PaymentOptions,
      card: Card? = null,
      showArrow: Boolean = false,
    ): NavDirections = RecurrentPaymentGraphDirections.openPaymentByCard(paymentOptions, card,
        showArrow)

    /**
     * paymentOptions may be null here, unlike in the other actions, and the value is passed
     * through as given.
     */
    public fun changeCard(
      savedCardsOptions: SavedCardsOptions,
      paymentOptions: PaymentOptions?,
      card: Card? = null,
    ): NavDirections = RecurrentPaymentGraphDirections.changeCard(savedCardsOptions,
        paymentOptions, card)

    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null,
    ): NavDirections = RecurrentPaymentGraphDirections.openThreeDs(options, threeDsData, panSuffix)
  }
}
