/*
 * Holds the three navigation arguments for the saved-card payment screen and moves them in and out
 * of a Bundle or SavedStateHandle under the fixed keys "paymentOptions", "card" and "showArrow".
 * The toBundle and toSavedStateHandle methods write the arguments, and the companion's fromBundle
 * and fromSavedStateHandle rebuild the object, so the key strings must match on both sides.
 * paymentOptions and card are required on every read path and end in an exception when missing or
 * null, while showArrow falls back to false when its key is absent.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

/**
 * showArrow defaults to false here, and both companion readers use the same false when the key is
 * missing, so an args object built without it round-trips unchanged.
 */
data class PaymentBySavedCardFragmentArgs(
    val paymentOptions: PaymentOptions,
    val card: Card,
    val showArrow: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The runtime type check picks putParcelable when PaymentOptions implements Parcelable and
        // only otherwise tries Serializable, so Parcelable wins if both apply; if neither applies
        // it throws rather than silently leaving the key out, which would later fail in fromBundle
        // anyway.
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            result.putParcelable("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
            result.putSerializable("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(Card::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // showArrow is always written, even when false, so fromBundle finds the key and reads the
        // stored value instead of falling back to its default.
        result.putBoolean("showArrow", this.showArrow)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type dispatch as toBundle; the values go into the handle under the same keys so
        // fromSavedStateHandle can read them back.
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.set("paymentOptions", this.paymentOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.set("paymentOptions", this.paymentOptions as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            result.set("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
            result.set("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(Card::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("showArrow", this.showArrow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentBySavedCardFragmentArgs {
            // Setting this class's loader lets the Bundle resolve the SDK's PaymentOptions and
            // Card classes when it unmarshals the stored values on the get calls below.
            bundle.setClassLoader(PaymentBySavedCardFragmentArgs::class.java.classLoader)
            val __paymentOptions : PaymentOptions?
            if (bundle.containsKey("paymentOptions")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    // Bundle.get returns an untyped value that is cast here; a value of some other
                    // type stored under this key would fail with ClassCastException at this line.
                    __paymentOptions = bundle.get("paymentOptions") as PaymentOptions?
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentOptions == null) {
                    throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
            }
            val __card : Card?
            if (bundle.containsKey("card")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                        Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    // Same required-argument handling as paymentOptions: the value is cast from
                    // the untyped get, and a null or absent card throws.
                    __card = bundle.get("card") as Card?
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            val __showArrow : Boolean
            // If the key is absent the value is false; for example, a bundle holding only
            // paymentOptions and card yields showArrow = false.
            if (bundle.containsKey("showArrow")) {
                __showArrow = bundle.getBoolean("showArrow")
            } else {
                __showArrow = false
            }
            return PaymentBySavedCardFragmentArgs(__paymentOptions, __card, __showArrow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentBySavedCardFragmentArgs {
            // Mirrors fromBundle, but the typed get on the handle infers its result type from the
            // declared nullable variable, so no explicit cast or class loader step is used.
            val __paymentOptions : PaymentOptions?
            if (savedStateHandle.contains("paymentOptions")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    __paymentOptions = savedStateHandle["paymentOptions"]
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentOptions == null) {
                    throw IllegalArgumentException("""Argument "paymentOptions" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
            }
            val __card : Card?
            if (savedStateHandle.contains("card")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                        Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    __card = savedStateHandle["card"]
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__card == null) {
                    throw IllegalArgumentException("""Argument "card" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, showArrow is read as a nullable Boolean because the handle can
            // hold an explicit null; a stored null throws, while a missing key still defaults to
            // false.
            val __showArrow : Boolean?
            if (savedStateHandle.contains("showArrow")) {
                __showArrow = savedStateHandle["showArrow"]
                if (__showArrow == null) {
                    throw IllegalArgumentException("Argument \"showArrow\" of type boolean does not support null values")
                }
            } else {
                __showArrow = false
            }
            return PaymentBySavedCardFragmentArgs(__paymentOptions, __card, __showArrow)
        }
    }
}
