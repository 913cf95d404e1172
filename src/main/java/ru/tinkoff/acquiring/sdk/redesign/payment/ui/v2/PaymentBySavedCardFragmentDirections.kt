/*
 * Exposes the navigation actions that can be taken from the saved-card payment screen. Each
 * function forwards its arguments unchanged to the matching action in
 * PaymentByCardGraphDirections, so this screen reuses the graph-level actions rather than defining
 * its own. The private constructor leaves the companion functions as the only entry points.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.PaymentByCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

class PaymentBySavedCardFragmentDirections private constructor() {
    companion object {
        /**
         * card is optional here and defaults to null, unlike openPaymentBySavedCard below, where a
         * card must be given.
         */
        fun openPaymentByCard(
            paymentOptions: PaymentOptions,
            card: Card? = null,
            showArrow: Boolean = false
        ): NavDirections = PaymentByCardGraphDirections.openPaymentByCard(paymentOptions, card, showArrow)

        fun openPaymentByNewCard(paymentOptions: PaymentOptions, showArrow: Boolean = false): NavDirections =
            PaymentByCardGraphDirections.openPaymentByNewCard(paymentOptions, showArrow)

        fun openPaymentBySavedCard(
            paymentOptions: PaymentOptions,
            card: Card,
            showArrow: Boolean = false
        ): NavDirections = PaymentByCardGraphDirections.openPaymentBySavedCard(paymentOptions,
            card, showArrow)

        /**
         * paymentOptions may be null and is passed through as is; card defaults to null.
         */
        fun changeCard(
            savedCardsOptions: SavedCardsOptions,
            paymentOptions: PaymentOptions?,
            card: Card? = null
        ): NavDirections = PaymentByCardGraphDirections.changeCard(savedCardsOptions,
            paymentOptions, card)

        fun openThreeDs(options: BaseAcquiringOptions, threeDsData: ThreeDsData, panSuffix: String? = null): NavDirections =
            PaymentByCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
    }
}
