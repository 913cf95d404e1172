/*
 * Exposes the navigation actions available from the card payment screen as companion functions.
 * Each one forwards its arguments unchanged to the function of the same name in
 * PaymentByCardGraphDirections and returns that NavDirections. The private constructor leaves the
 * companion as the only way to use the class.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.PaymentByCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

public class PaymentByCardFragmentDirections private constructor() {
  public companion object {
    /**
     * Here card is optional and defaults to null, matching the defaults in
     * PaymentByCardFragmentArgs.
     */
    public fun openPaymentByCard(
      paymentOptions: PaymentOptions,
      card: Card? = null,
      showArrow: Boolean = false
    ): NavDirections = PaymentByCardGraphDirections.openPaymentByCard(paymentOptions, card,
        showArrow)

    public fun openPaymentByNewCard(paymentOptions: PaymentOptions, showArrow: Boolean = false):
        NavDirections = PaymentByCardGraphDirections.openPaymentByNewCard(paymentOptions, showArrow)

    /**
     * Unlike openPaymentByCard, card is required here.
     */
    public fun openPaymentBySavedCard(
      paymentOptions: PaymentOptions,
      card: Card,
      showArrow: Boolean = false
    ): NavDirections = PaymentByCardGraphDirections.openPaymentBySavedCard(paymentOptions, card,
        showArrow)

    /**
     * Here paymentOptions is nullable but savedCardsOptions is required, the reverse of the other
     * actions, which all require paymentOptions.
     */
    public fun changeCard(
      savedCardsOptions: SavedCardsOptions,
      paymentOptions: PaymentOptions?,
      card: Card? = null
    ): NavDirections = PaymentByCardGraphDirections.changeCard(savedCardsOptions, paymentOptions,
        card)

    /**
     * Takes the wider BaseAcquiringOptions instead of PaymentOptions; panSuffix may be left out
     * and then passes on as null.
     */
    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null
    ): NavDirections = PaymentByCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
  }
}
