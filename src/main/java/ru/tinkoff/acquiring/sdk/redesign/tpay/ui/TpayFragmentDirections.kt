/*
 * Exposes the navigation actions available from this screen by delegating each one to
 * MainPaymentGraphDirections, so every destination here is a graph-level action rather than one
 * defined on this screen. Each method only forwards its arguments and returns the resulting
 * NavDirections for a NavController to navigate with, and no state is kept. The private
 * constructor leaves the companion functions as the only entry points.
 */
package ru.tinkoff.acquiring.sdk.redesign.tpay.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

public class TpayFragmentDirections private constructor() {
  public companion object {
    public fun openEmptyScreen(): NavDirections = MainPaymentGraphDirections.openEmptyScreen()

    public fun openMainPaymentForm(paymentOptions: PaymentOptions, card: Card? = null):
        NavDirections = MainPaymentGraphDirections.openMainPaymentForm(paymentOptions = paymentOptions, card = card)

    /**
     * Callers may omit card and showArrow because they have defaults, but
     * isNewCardViewToggleEnabled has no default and must always be passed.
     */
    public fun openPaymentByCard(
      paymentOptions: PaymentOptions,
      isNewCardViewToggleEnabled: Boolean,
      card: Card? = null,
      showArrow: Boolean = false,
    ): NavDirections = MainPaymentGraphDirections.openPaymentByCard(paymentOptions =
        paymentOptions, isNewCardViewToggleEnabled = isNewCardViewToggleEnabled, card = card,
        showArrow = showArrow)

    public fun openPayBySbp(paymentOptions: PaymentOptions): NavDirections =
        MainPaymentGraphDirections.openPayBySbp(paymentOptions)

    public fun openPayByTpay(paymentOptions: PaymentOptions, version: String): NavDirections =
        MainPaymentGraphDirections.openPayByTpay(paymentOptions = paymentOptions, version = version)

    public fun openPayByMirPay(paymentOptions: PaymentOptions): NavDirections =
        MainPaymentGraphDirections.openPayByMirPay(paymentOptions)

    /**
     * paymentOptions is nullable here, unlike in the other actions, so the card selection can be
     * opened without payment options.
     */
    public fun changeCard(
      savedCardsOptions: SavedCardsOptions,
      paymentOptions: PaymentOptions?,
      card: Card? = null,
    ): NavDirections = MainPaymentGraphDirections.changeCard(savedCardsOptions = savedCardsOptions,
        paymentOptions = paymentOptions, card = card)

    /**
     * This takes BaseAcquiringOptions rather than PaymentOptions, so the ThreeDs destination
     * accepts any options subtype. panSuffix defaults to null.
     */
    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null,
    ): NavDirections = MainPaymentGraphDirections.openThreeDs(options = options, threeDsData =
        threeDsData, panSuffix = panSuffix)
  }
}
