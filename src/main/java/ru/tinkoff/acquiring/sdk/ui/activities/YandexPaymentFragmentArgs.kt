/*
 * Carries the one required PaymentOptions navigation argument for the Yandex payment screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key
 * "paymentOptions". The to-methods choose Parcelable or Serializable storage by checking the
 * PaymentOptions class at runtime. The from-methods check that the key is present and its value is
 * non-null before building the args, so each method produces or needs exactly that one entry.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

data class YandexPaymentFragmentArgs(
    val paymentOptions: PaymentOptions
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable; the check looks at the declared class, not at the instance passed in.
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
        } else {
            // Reached only if PaymentOptions implements neither interface, and then it throws on
            // every call, whatever the value.
            throw UnsupportedOperationException(PaymentOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            // Uses the same type choice as toBundle, so both containers hold the value in the same
            // form for the matching from-method to read back.
            result.set("paymentOptions", this.paymentOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
            result.set("paymentOptions", this.paymentOptions as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): YandexPaymentFragmentArgs {
            // Sets the loader used to unmarshal the stored PaymentOptions to this class's own
            // class loader before any value is read.
            bundle.classLoader = YandexPaymentFragmentArgs::class.java.classLoader
            val __paymentOptions : PaymentOptions?
            if (bundle.containsKey("paymentOptions")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    // bundle.get returns whatever was stored under the key, so a value of another
                    // type fails this cast.
                    __paymentOptions = bundle.get("paymentOptions") as PaymentOptions?
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with a message distinct from
                // the missing-key case below.
                if (__paymentOptions == null) {
                    throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
            }
            return YandexPaymentFragmentArgs(__paymentOptions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YandexPaymentFragmentArgs {
            // Mirrors fromBundle but reads the same key from a SavedStateHandle, and needs no
            // class loader step.
            val __paymentOptions : PaymentOptions?
            if (savedStateHandle.contains("paymentOptions")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    __paymentOptions = savedStateHandle.get<PaymentOptions?>("paymentOptions")
                } else {
                    throw UnsupportedOperationException(PaymentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, each with
                // its own message.
                if (__paymentOptions == null) {
                    throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
            }
            return YandexPaymentFragmentArgs(__paymentOptions)
        }
    }
}
