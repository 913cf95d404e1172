/*
 * Builds the navigation actions of a recurrent payment navigation graph. Companion factory
 * functions wrap their arguments in private data classes that implement NavDirections, so callers
 * only ever hold the interface. Each class pairs an action id with an arguments getter that
 * assembles the Bundle on demand. For every argument, the getter picks putParcelable or
 * putSerializable by checking, through reflection, which interface the argument's declared class
 * implements. A required argument whose class implements neither interface throws when the Bundle
 * is read, not when the direction is created.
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
 * The constructor is private and nothing inside creates an instance, so the class serves only as a
 * namespace for its companion factories.
 */
class RecurrentPaymentGraphDirections private constructor() {

    /**
     * Both arguments are non-null, so both keys are always present in the Bundle this direction
     * produces.
     */
    private data class OpenRecurrentPayment(
        val paymentOptions: PaymentOptions,
        val card: Card
    ) : NavDirections {
        override val actionId = R.id.openRecurrentPayment
        /**
         * A new Bundle is built on each read, so changes to a returned Bundle do not reach the next
         * read. The keys must match the argument names of the destination.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                // The check is made against the declared class, not the runtime object, so every
                // instance takes the same branch. Parcelable is tested first, so a type
                // implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putParcelable("paymentOptions", paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putSerializable("paymentOptions", paymentOptions as Serializable)
                } else {
                    // This fires only when the Bundle is built, for example when navigation reads
                    // the arguments, not when openRecurrentPayment is called.
                    throw UnsupportedOperationException(
                        PaymentOptions::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    it.putParcelable("card", card as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    it.putSerializable("card", card as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Card::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * When the factory is called with only paymentOptions, card is null and showArrow is false.
     */
    private data class OpenPaymentByCard(
        val paymentOptions: PaymentOptions,
        val card: Card? = null,
        val showArrow: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.openPaymentByCard
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putParcelable("paymentOptions", paymentOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putSerializable("paymentOptions", paymentOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentOptions::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                // This branch has no else, so if Card implemented neither interface, the "card"
                // key would be left out rather than throwing.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    // A null card is still written, so the "card" key is present with a null
                    // value.
                    it.putParcelable("card", card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    it.putSerializable("card", card as Serializable?)
                }
                // Always written, so a receiver that reads "showArrow" gets false when the caller
                // passed nothing.
                it.putBoolean("showArrow", showArrow)
            }
    }

    /**
     * paymentOptions is nullable but has no default, so every caller must pass it, even as null.
     */
    private data class ChangeCard(
        val savedCardsOptions: SavedCardsOptions,
        val paymentOptions: PaymentOptions?,
        val card: Card? = null
    ) : NavDirections {
        override val actionId = R.id.changeCard
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    it.putParcelable("savedCardsOptions", savedCardsOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SavedCardsOptions::class.java)) {
                    it.putSerializable("savedCardsOptions", savedCardsOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SavedCardsOptions::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                // Unlike card, this nullable argument keeps the throwing else branch, so an
                // unsupported class throws even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putParcelable("paymentOptions", paymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    it.putSerializable("paymentOptions", paymentOptions as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        PaymentOptions::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    it.putParcelable("card", card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    it.putSerializable("card", card as Serializable?)
                }
            }
    }

    /**
     * The options argument is typed as the base options class, so callers may pass any subclass of
     * it.
     */
    private data class OpenThreeDs(
        val options: BaseAcquiringOptions,
        val threeDsData: ThreeDsData,
        val panSuffix: String? = null
    ) : NavDirections {
        override val actionId = R.id.openThreeDs
        override val arguments: Bundle
            get() = Bundle().also {
                // The branch is chosen from the interfaces of BaseAcquiringOptions itself. A
                // subclass instance is therefore stored according to its base class, whatever its
                // own type adds.
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    it.putParcelable("options", options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    it.putSerializable("options", options as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BaseAcquiringOptions::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    it.putParcelable("threeDsData", threeDsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    it.putSerializable("threeDsData", threeDsData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ThreeDsData::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                // No interface check is needed for a String. A null panSuffix still creates the
                // key with a null value.
                it.putString("panSuffix", panSuffix)
            }
    }

    /**
     * The default values here repeat those of the data classes, so omitting an argument gives the
     * same Bundle whichever way the direction is built.
     */
    companion object {
        fun openRecurrentPayment(paymentOptions: PaymentOptions, card: Card): NavDirections =
            OpenRecurrentPayment(paymentOptions, card)


        fun openPaymentByCard(
            paymentOptions: PaymentOptions, card: Card? = null, showArrow: Boolean = false
        ): NavDirections = OpenPaymentByCard(paymentOptions, card, showArrow)


        /**
         * Because the classes are data classes, two directions built from equal arguments compare
         * equal and share a hash code.
         */
        fun changeCard(
            savedCardsOptions: SavedCardsOptions, paymentOptions: PaymentOptions?, card: Card? = null
        ): NavDirections = ChangeCard(savedCardsOptions, paymentOptions, card)


        /**
         * panSuffix is optional, while options and threeDsData are required and throw on read if
         * their classes implement neither interface.
         */
        fun openThreeDs(
            options: BaseAcquiringOptions, threeDsData: ThreeDsData, panSuffix: String? = null
        ): NavDirections = OpenThreeDs(options, threeDsData, panSuffix)
    }
}
