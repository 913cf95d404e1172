/*
 * Holds the single navigation argument paymentOptions and converts it to and from a Bundle or a
 * SavedStateHandle under the key "paymentOptions". Writing stores it as Parcelable if
 * PaymentOptions implements Parcelable, otherwise as Serializable. Reading throws
 * IllegalArgumentException when the key is missing or holds null. Every type check tests the class
 * PaymentOptions, not the instance, so each call takes the same branch every time.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

data class SbpPaymentFlowFragmentArgs(
  val paymentOptions: PaymentOptions
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
    } else {
      // Reached only if PaymentOptions implements neither interface. Since this is a check on the
      // type, it then throws on every call.
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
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
    fun fromBundle(bundle: Bundle): SbpPaymentFlowFragmentArgs {
      // Lets the bundle find the PaymentOptions class when it unparcels the value.
      bundle.classLoader = SbpPaymentFlowFragmentArgs::class.java.classLoader
      val __paymentOptions : PaymentOptions?
      if (bundle.containsKey("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // If the key holds a value of another type, the cast throws ClassCastException.
          __paymentOptions = bundle.get("paymentOptions") as PaymentOptions?
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from a missing key.
        if (__paymentOptions == null) {
          throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
      }
      return SbpPaymentFlowFragmentArgs(__paymentOptions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SbpPaymentFlowFragmentArgs {
      val __paymentOptions : PaymentOptions?
      if (savedStateHandle.contains("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // No classLoader step is done here, unlike fromBundle; the value is read as it was
          // stored in the handle.
          __paymentOptions = savedStateHandle.get<PaymentOptions?>("paymentOptions")
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentOptions == null) {
          throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value")
        }
      } else {
        // As in fromBundle, a missing key is an error, not a default.
        throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
      }
      return SbpPaymentFlowFragmentArgs(__paymentOptions)
    }
  }
}
