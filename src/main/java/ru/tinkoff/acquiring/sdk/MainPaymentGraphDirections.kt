/*
 * Builds the NavDirections objects for the actions of one navigation graph. Each companion factory
 * wraps its arguments in a private data class, except the empty-screen action. That class's
 * actionId names a resource id, and its arguments getter packs the values into a new Bundle under
 * fixed string keys. The navigation controller reads both properties when the returned object is
 * passed to navigate, so the destination screen must read the same keys. The Bundle is rebuilt on
 * every read of arguments, and each options value is stored as Parcelable or Serializable
 * depending on a runtime check of its declared class.
 */
package ru.tinkoff.acquiring.sdk

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

/**
 * The constructor is private, so no instance is ever made; callers only use the companion
 * factories, which return plain NavDirections and keep the concrete classes hidden.
 */
class MainPaymentGraphDirections private constructor() {

    /**
     * Direction to the main payment form, carrying the required payment options and an optional
     * card that defaults to null.
     */
    private data class OpenMainPaymentForm(
        val paymentOptions: PaymentOptions,
        val card: Card? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.openMainPaymentForm
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                // The check looks at the declared class PaymentOptions, not at the runtime object,
                // so the same branch is taken on every call; if the class were both Parcelable and
                // Serializable, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    // Reached only if PaymentOptions implements neither interface; then every read
                    // of arguments throws, not just the construction of the direction.
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the options check, this one has no throwing else, so a Card class that is
                // neither Parcelable nor Serializable would leave the "card" key out of the
                // Bundle. A null card is written as a null value under the key, because the cast
                // is to a nullable type.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                return result
            }
    }

    /**
     * Direction to card payment; isNewCardViewToggleEnabled has no default, so every caller must
     * choose it, while card and showArrow default to null and false.
     */
    private data class OpenPaymentByCard(
        val paymentOptions: PaymentOptions,
        val isNewCardViewToggleEnabled: Boolean,
        val card: Card? = null,
        val showArrow: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.openPaymentByCard
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                // Both booleans are always written, so the receiver finds a value even when the
                // caller relied on the default, for example showArrow = false.
                result.putBoolean("showArrow", this.showArrow)
                result.putBoolean("isNewCardViewToggleEnabled", this.isNewCardViewToggleEnabled)
                return result
            }
    }

    /**
     * Direction to the SBP payment screen; the only argument is the payment options.
     */
    private data class OpenPayBySbp(
        val paymentOptions: PaymentOptions,
    ) : NavDirections {
        override val actionId: Int = R.id.openPayBySbp
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction to the Tpay payment screen, carrying the payment options and a version string that
     * must be passed.
     */
    private data class OpenPayByTpay(
        val paymentOptions: PaymentOptions,
        val version: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openPayByTpay
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // version is non-null here, so the receiver always gets a string under "version",
                // possibly empty.
                result.putString("version", this.version)
                return result
            }
    }

    /**
     * Direction to the Mir Pay screen; like the SBP direction, it carries only the payment
     * options.
     */
    private data class OpenPayByMirPay(
        val paymentOptions: PaymentOptions,
    ) : NavDirections {
        override val actionId: Int = R.id.openPayByMirPay
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction to card selection. Here paymentOptions is nullable while savedCardsOptions is
     * required.
     */
    private data class ChangeCard(
        val savedCardsOptions: SavedCardsOptions,
        val paymentOptions: PaymentOptions?,
        val card: Card? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.changeCard
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putParcelable("savedCardsOptions", this.savedCardsOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    result.putSerializable("savedCardsOptions", this.savedCardsOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(SavedCardsOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast targets Parcelable? so a null paymentOptions passes the cast. For
                // example, changeCard(opts, null) yields a Bundle whose "paymentOptions" key maps
                // to null, while the class check can still throw as it does for the other options.
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("paymentOptions", this.paymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("paymentOptions", this.paymentOptions as Serializable?)
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
     * Direction to the 3-D Secure screen, taking the base options type so that any subclass
     * instance can be passed.
     */
    private data class OpenThreeDs(
        val options: BaseAcquiringOptions,
        val threeDsData: ThreeDsData,
        val panSuffix: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.openThreeDs
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                // The check uses BaseAcquiringOptions, so the storage form is chosen from the base
                // class even when the object is a subclass such as PaymentOptions.
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // ThreeDsData is required and gets the same throwing check as the options, unlike
                // the optional card in the other directions.
                if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    result.putParcelable("threeDsData", this.threeDsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    result.putSerializable("threeDsData", this.threeDsData as Serializable)
                } else {
                    throw UnsupportedOperationException(ThreeDsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putString accepts null, so an absent panSuffix is stored as a null value under
                // "panSuffix" rather than being left out.
                result.putString("panSuffix", this.panSuffix)
                return result
            }
    }

    /**
     * Factories that mirror the private direction classes one to one. Because those are data
     * classes, two calls with equal arguments return equal directions.
     */
    companion object {

        /**
         * This action carries no arguments, so the library's ActionOnlyNavDirections is used with
         * an empty Bundle instead of a custom class.
         */
        fun openEmptyScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.openEmptyScreen)

        /**
         * card defaults to null, so the form opens without a preselected card unless one is given.
         */
        fun openMainPaymentForm(
            paymentOptions: PaymentOptions,
            card: Card? = null,
        ): NavDirections =
            OpenMainPaymentForm(paymentOptions, card)

        /**
         * Arguments are passed in declaration order; callers that name them can skip card and
         * showArrow and keep their defaults.
         */
        fun openPaymentByCard(
            paymentOptions: PaymentOptions,
            isNewCardViewToggleEnabled: Boolean,
            card: Card? = null,
            showArrow: Boolean = false,
        ): NavDirections =
            OpenPaymentByCard(paymentOptions, isNewCardViewToggleEnabled, card, showArrow)

        /**
         * Returns a direction whose Bundle holds only "paymentOptions".
         */
        fun openPayBySbp(
            paymentOptions: PaymentOptions,
        ): NavDirections =
            OpenPayBySbp(paymentOptions)

        /**
         * The version argument goes through unchanged to the "version" key.
         */
        fun openPayByTpay(
            paymentOptions: PaymentOptions,
            version: String,
        ): NavDirections =
            OpenPayByTpay(paymentOptions, version)

        /**
         * Returns a direction whose Bundle holds only "paymentOptions".
         */
        fun openPayByMirPay(
            paymentOptions: PaymentOptions,
        ): NavDirections =
            OpenPayByMirPay(paymentOptions)

        /**
         * paymentOptions has no default even though it is nullable, so callers must pass null
         * explicitly when there are none.
         */
        fun changeCard(
            savedCardsOptions: SavedCardsOptions,
            paymentOptions: PaymentOptions?,
            card: Card? = null,
        ): NavDirections =
            ChangeCard(savedCardsOptions, paymentOptions, card)

        /**
         * panSuffix defaults to null; options and threeDsData are both required and are checked on
         * each read of arguments.
         */
        fun openThreeDs(
            options: BaseAcquiringOptions,
            threeDsData: ThreeDsData,
            panSuffix: String? = null,
        ): NavDirections =
            OpenThreeDs(options, threeDsData, panSuffix)
    }
}
