/*
 * Exposes the main payment form's navigation actions as factory calls, each handing its arguments
 * unchanged to the matching MainPaymentGraphDirections call and returning that NavDirections.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor leaves only the companion, so callers use
 * MainPaymentFormFragmentDirections.openPayBySbp(options) without an instance.
 */
class MainPaymentFormFragmentDirections private constructor() {
    companion object {
        fun openEmptyScreen(): NavDirections = MainPaymentGraphDirections.openEmptyScreen()

        fun openMainPaymentForm(paymentOptions: PaymentOptions, card: Card? = null): NavDirections {
            return MainPaymentGraphDirections.openMainPaymentForm(paymentOptions, card)
        }

        /**
         * Omitting card and showArrow equals passing null and false; isNewCardViewToggleEnabled
         * has no default and each caller must choose it.
         */
        fun openPaymentByCard(
                paymentOptions: PaymentOptions,
                isNewCardViewToggleEnabled: Boolean,
                card: Card? = null,
                showArrow: Boolean = false
        ): NavDirections {
            return MainPaymentGraphDirections.openPaymentByCard(paymentOptions, isNewCardViewToggleEnabled, card, showArrow)
        }

        fun openPayBySbp(paymentOptions: PaymentOptions): NavDirections {
            return MainPaymentGraphDirections.openPayBySbp(paymentOptions)
        }

        /**
         * The version string is forwarded as given, without checking for blank values.
         */
        fun openPayByTpay(paymentOptions: PaymentOptions, version: String): NavDirections {
            return MainPaymentGraphDirections.openPayByTpay(paymentOptions, version)
        }

        fun openPayByMirPay(paymentOptions: PaymentOptions): NavDirections {
            return MainPaymentGraphDirections.openPayByMirPay(paymentOptions)
        }

        /**
         * Named arguments bind each value to the graph parameter of that name; paymentOptions may
         * be null here, unlike the payment actions above.
         */
        fun changeCard(
                savedCardsOptions: SavedCardsOptions,
                paymentOptions: PaymentOptions?,
                card: Card? = null
        ): NavDirections {
            return MainPaymentGraphDirections.changeCard(
                    savedCardsOptions = savedCardsOptions,
                    paymentOptions = paymentOptions,
                    card = card
            )
        }

        /**
         * panSuffix defaults to null, so callers without a card suffix can leave it out.
         */
        fun openThreeDs(
                options: BaseAcquiringOptions,
                threeDsData: ThreeDsData,
                panSuffix: String? = null
        ): NavDirections {
            return MainPaymentGraphDirections.openThreeDs(options = options, threeDsData = threeDsData, panSuffix = panSuffix)
        }
    }
}
