/*
 * Builds navigation actions for the new-card payment screen by forwarding each call, with its
 * arguments unchanged, to the same-named function of PaymentByCardGraphDirections. Defaults leave
 * the card and panSuffix null and showArrow false.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.PaymentByCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor stops instantiation, so callers use only the companion functions.
 */
class PaymentByNewCardFragmentDirections private constructor() {
    companion object {
        /**
         * The card may be null here, unlike openPaymentBySavedCard, which requires one.
         */
        fun openPaymentByCard(
            paymentOptions: PaymentOptions,
            card: Card? = null,
            showArrow: Boolean = false
        ): NavDirections = PaymentByCardGraphDirections.openPaymentByCard(
            paymentOptions,
            card,
            showArrow
        )

        fun openPaymentByNewCard(
            paymentOptions: PaymentOptions,
            showArrow: Boolean = false
        ): NavDirections = PaymentByCardGraphDirections.openPaymentByNewCard(
            paymentOptions,
            showArrow
        )

        fun openPaymentBySavedCard(
            paymentOptions: PaymentOptions,
            card: Card,
            showArrow: Boolean = false
        ): NavDirections = PaymentByCardGraphDirections.openPaymentBySavedCard(
            paymentOptions,
            card,
            showArrow
        )

        /**
         * PaymentOptions is nullable, so this action can be built from saved-card options alone.
         */
        fun changeCard(
            savedCardsOptions: SavedCardsOptions,
            paymentOptions: PaymentOptions?,
            card: Card? = null
        ): NavDirections = PaymentByCardGraphDirections.changeCard(
            savedCardsOptions,
            paymentOptions,
            card
        )

        /**
         * Accepts the base options type, so options other than PaymentOptions can be passed.
         */
        fun openThreeDs(
            options: BaseAcquiringOptions,
            threeDsData: ThreeDsData,
            panSuffix: String? = null
        ): NavDirections = PaymentByCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
    }
}
