/*
 * Builds the navigation actions of the card-payment graph. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections and pairs an R.id action with a
 * Bundle. That Bundle is rebuilt every time arguments is read. For each argument, it picks
 * putParcelable or putSerializable by testing, at runtime, which interface the declared argument
 * class implements. The keys written here are the names destination screens must use to read the
 * values back.
 */
package ru.tinkoff.acquiring.sdk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The private constructor prevents instances, so the companion factories are the only entry
 * points.
 */
class PaymentByCardGraphDirections private constructor() {

    companion object {

        /**
         * With the defaults, openPaymentByCard(options) yields a Bundle where "card" maps to null
         * and "showArrow" maps to false.
         */
        fun openPaymentByCard(paymentOptions: PaymentOptions, card: Card? = null, showArrow: Boolean = false): NavDirections = OpenPaymentByCard(paymentOptions, card, showArrow)

        fun openPaymentByNewCard(paymentOptions: PaymentOptions, showArrow: Boolean = false): NavDirections = OpenPaymentByNewCard(paymentOptions, showArrow)

        fun openPaymentBySavedCard(paymentOptions: PaymentOptions, card: Card, showArrow: Boolean = false): NavDirections = OpenPaymentBySavedCard(paymentOptions, card, showArrow)

        /**
         * paymentOptions is nullable but has no default, so every caller must pass it explicitly,
         * even when the value is null.
         */
        fun changeCard(savedCardsOptions: SavedCardsOptions, paymentOptions: PaymentOptions?, card: Card? = null): NavDirections =
                ChangeCard(savedCardsOptions, paymentOptions, card)

        fun openThreeDs(options: BaseAcquiringOptions, threeDsData: ThreeDsData, panSuffix: String? = null): NavDirections = OpenThreeDs(options, threeDsData, panSuffix)
    }

    /**
     * Being a data class, two ChangeCard values with equal arguments compare equal and share a
     * hash code.
     */
    private data class ChangeCard(val savedCardsOptions: SavedCardsOptions, val paymentOptions: PaymentOptions?,
                                  val card: Card? = null) : NavDirections {
        override val actionId = R.id.changeCard

        /**
         * The warning is suppressed because the casts below are written against types the compiler
         * cannot prove compatible. The isAssignableFrom checks guard those casts at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not on the instance, so the same branch is
                // taken on every call. If a class implemented both interfaces, Parcelable would
                // win because it is checked first.
                if (Parcelable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putParcelable("savedCardsOptions", this.savedCardsOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putSerializable("savedCardsOptions", this.savedCardsOptions as Serializable)
                } else {
                    // Reaching this branch means SavedCardsOptions implements neither interface,
                    // so building arguments fails before anything else is added.
                    throw UnsupportedOperationException(SavedCardsOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    // The cast is to a nullable type, so a null paymentOptions is stored as a null
                    // value under the key rather than being skipped.
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable?)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // There is no final else here. If Card implemented neither interface, the "card"
                // key would simply be absent instead of causing a throw.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                return result
            }
    }

    /**
     * This action carries an optional card, unlike OpenPaymentByNewCard, which has no card, and
     * OpenPaymentBySavedCard, which requires one.
     */
    private data class OpenPaymentByCard(val paymentOptions: PaymentOptions,
                                         val card: Card? = null,
                                         val showArrow: Boolean = false): NavDirections {
        override val actionId = R.id.openPaymentByCard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    // A non-null cast fits here because paymentOptions is declared non-null in
                    // this class.
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in ChangeCard, a null card is written as a null value. The key is only left
                // out when Card implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                // showArrow is a primitive, so it is written directly without an interface check.
                result.putBoolean("showArrow", showArrow)
                return result
            }
    }

    /**
     * This Bundle only ever holds "paymentOptions" and "showArrow". No "card" key is written at
     * all.
     */
    private data class OpenPaymentByNewCard(val paymentOptions: PaymentOptions, val showArrow: Boolean = false): NavDirections {
        override val actionId = R.id.openPaymentByNewCard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("showArrow", showArrow)
                return result
            }
    }

    private data class OpenPaymentBySavedCard(val paymentOptions: PaymentOptions, val card: Card,
                                              val showArrow: Boolean = false): NavDirections {
        /**
         * Each data class fixes its own action id, and that id is what selects the destination in
         * the graph.
         */
        override val actionId = R.id.openPaymentBySavedCard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // card is non-null in this class, so it uses non-null casts and, unlike the other
                // card-carrying actions, throws when Card implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable)
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("showArrow", showArrow)
                return result
            }
    }

    /**
     * options is typed as BaseAcquiringOptions, so the interface checks below run on that base
     * class.
     */
    private data class OpenThreeDs(val options: BaseAcquiringOptions, val threeDsData: ThreeDsData,
                                   val panSuffix: String? = null) : NavDirections {
        override val actionId = R.id.openThreeDs

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because the check uses the base class, a subclass that implemented Parcelable on
                // its own would still fall through to the Serializable branch or the throw if
                // BaseAcquiringOptions itself does not implement either interface.
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // threeDsData is required, so a type implementing neither interface throws here,
                // just as options does above.
                if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    result.putParcelable("threeDsData", this.threeDsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    result.putSerializable("threeDsData", this.threeDsData as Serializable)
                } else {
                    throw UnsupportedOperationException(ThreeDsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putString accepts null, so a missing panSuffix is stored under the key as null
                // rather than being omitted.
                result.putString("panSuffix", this.panSuffix)
                return result
            }
    }

}
