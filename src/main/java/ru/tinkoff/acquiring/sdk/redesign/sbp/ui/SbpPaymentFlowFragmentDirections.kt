/*
 * Builds the navigation actions the SBP payment flow fragment uses to reach the main payment
 * graph's shared destinations. Each function only forwards its arguments to the matching
 * MainPaymentGraphDirections action and returns the resulting NavDirections for a NavController to
 * navigate with. Defaulted parameters let callers omit the optional card, arrow flag or PAN
 * suffix.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor blocks instances, so the actions are reached only through the companion
 * object.
 */
internal class SbpPaymentFlowFragmentDirections private constructor() {
  companion object {
    fun openEmptyScreen(): NavDirections = MainPaymentGraphDirections.openEmptyScreen()

    fun openMainPaymentForm(
      paymentOptions: PaymentOptions,
      card: Card? = null,
    ): NavDirections = MainPaymentGraphDirections.openMainPaymentForm(paymentOptions, card)

    /**
     * Arguments are forwarded by position, so their order must keep matching the graph's
     * openPaymentByCard signature.
     */
    fun openPaymentByCard(
      paymentOptions: PaymentOptions,
      isNewCardViewToggleEnabled: Boolean,
      card: Card? = null,
      showArrow: Boolean = false,
    ): NavDirections = MainPaymentGraphDirections.openPaymentByCard(
        paymentOptions, isNewCardViewToggleEnabled, card, showArrow
    )

    fun openPayBySbp(paymentOptions: PaymentOptions): NavDirections = MainPaymentGraphDirections.openPayBySbp(paymentOptions)

    fun openPayByTpay(
      paymentOptions: PaymentOptions,
      version: String,
    ): NavDirections = MainPaymentGraphDirections.openPayByTpay(paymentOptions, version)

    fun openPayByMirPay(paymentOptions: PaymentOptions): NavDirections = MainPaymentGraphDirections.openPayByMirPay(paymentOptions)

    /**
     * This is the only action here that accepts null payment options.
     */
    fun changeCard(
      savedCardsOptions: SavedCardsOptions,
      paymentOptions: PaymentOptions?,
      card: Card? = null,
    ): NavDirections = MainPaymentGraphDirections.changeCard(savedCardsOptions, paymentOptions, card)

    /**
     * Accepts the base options type rather than PaymentOptions.
     */
    fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null,
    ): NavDirections = MainPaymentGraphDirections.openThreeDs(options, threeDsData, panSuffix)
  }
}
