/*
 * Builds the navigation actions that leave the card-list graph: opening the card list, starting
 * the attach-card flow and paying by a new card. Callers obtain each action only through the
 * companion factories, which hide the private data classes behind the NavDirections interface.
 * Each action pairs a fixed action id with an arguments getter that packs the constructor values
 * into a Bundle under string keys. A receiving screen must read the same keys back.
 */
package ru.tinkoff.acquiring.sdk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * its companion factories.
 */
class CardListGraphDirections private constructor() {

    /**
     * Being a data class, two actions built from equal values compare equal.
     */
    private data class OpenCardList(
        val savedCardsOptions: SavedCardsOptions,
        val paymentOptions: PaymentOptions? = null,
        val card: Card? = null
    ) : NavDirections {
        override val actionId = R.id.openCardList

        /**
         * Each cast below is reached only after the runtime check on the same type passes, so the
         * cast warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter builds a fresh Bundle on every read, so changing the returned Bundle
                // does not affect later reads.
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putParcelable("savedCardsOptions", this.savedCardsOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putSerializable(
                        "savedCardsOptions",
                        this.savedCardsOptions as Serializable
                    )
                } else {
                    // The throw happens when arguments is read, not when the action is built, so a
                    // bad options type only fails at navigation time.
                    throw UnsupportedOperationException(
                        SavedCardsOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This optional argument has no else branch: if the type is neither Parcelable nor
                // Serializable, the key is simply left out. A null value is stored as null under
                // the key.
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                return result
            }
    }

    /**
     * For example, openAttachCardFlow(options) yields a Bundle with "attachCardOptions" and
     * "showError" = false.
     */
    private data class OpenAttachCardFlow(
        val attachCardOptions: AttachCardOptions,
        val showError: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.openAttachCardFlow

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    result.putSerializable(
                        "attachCardOptions",
                        this.attachCardOptions as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        AttachCardOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("showError", this.showError)
                return result
            }
    }

    /**
     * payByNewCard(options, true) yields "paymentOptions", "card" = null (when Card passes either
     * check), "showArrow" = false and "isNewCardViewToggleEnabled" = true.
     */
    private data class PayByNewCard(
        val paymentOptions: PaymentOptions,
        val isNewCardViewToggleEnabled: Boolean,
        val card: Card? = null,
        val showArrow: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.payByNewCard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                // The two booleans are always written, unlike the optional card, which may be
                // omitted.
                result.putBoolean("showArrow", this.showArrow)
                result.putBoolean("isNewCardViewToggleEnabled", this.isNewCardViewToggleEnabled)
                return result
            }
    }

    companion object {

        /**
         * The defaults let callers pass only the saved-cards options; the missing values then
         * reach the Bundle as nulls.
         */
        fun openCardList(
            savedCardsOptions: SavedCardsOptions,
            paymentOptions: PaymentOptions? = null,
            card: Card? = null
        ): NavDirections =
            OpenCardList(savedCardsOptions, paymentOptions, card)

        fun openAttachCardFlow(
            attachCardOptions: AttachCardOptions,
            showError: Boolean = false
        ): NavDirections = OpenAttachCardFlow(attachCardOptions, showError)

        /**
         * The toggle flag has no default, so every caller must choose it explicitly.
         */
        fun payByNewCard(
            paymentOptions: PaymentOptions,
            isNewCardViewToggleEnabled: Boolean,
            card: Card? = null,
            showArrow: Boolean = false
        ): NavDirections = PayByNewCard(paymentOptions, isNewCardViewToggleEnabled, card, showArrow)
    }
}
