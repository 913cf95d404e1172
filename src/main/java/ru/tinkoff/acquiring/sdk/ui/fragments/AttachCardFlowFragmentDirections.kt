/*
 * Lists the navigation actions available from the attach-card flow screen as NavDirections
 * factories. Each function passes its arguments unchanged to the matching CardListGraphDirections
 * action, so destinations and argument handling are defined by that graph. The private constructor
 * leaves the companion functions as the only entry points.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.CardListGraphDirections
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

class AttachCardFlowFragmentDirections private constructor() {
    companion object {
        fun openCardList(
            savedCardsOptions: SavedCardsOptions,
            paymentOptions: PaymentOptions? = null,
            card: Card? = null
        ): NavDirections = CardListGraphDirections.openCardList(savedCardsOptions, paymentOptions,
            card)

        /**
         * showError defaults to false, the same default AttachCardFlowFragmentArgs applies when
         * the key is missing.
         */
        fun openAttachCardFlow(
            attachCardOptions: AttachCardOptions,
            showError: Boolean = false
        ): NavDirections = CardListGraphDirections.openAttachCardFlow(attachCardOptions, showError)

        /**
         * card and showArrow are optional; only paymentOptions and the toggle flag must be given.
         */
        fun payByNewCard(
            paymentOptions: PaymentOptions,
            isNewCardViewToggleEnabled: Boolean,
            card: Card? = null,
            showArrow: Boolean = false
        ): NavDirections = CardListGraphDirections.payByNewCard(paymentOptions,
            isNewCardViewToggleEnabled, card, showArrow)
    }
}
