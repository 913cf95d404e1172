/*
 * Holds the two required arguments of a navigation destination, a PaymentOptions and a version
 * string, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "paymentOptions" and "version". The to- methods write both keys. The from- methods check that
 * each key is present and not null, and throw IllegalArgumentException otherwise, so a round trip
 * through toBundle and then fromBundle gives back the same two values. Every path first checks at
 * runtime whether PaymentOptions is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package ru.tinkoff.acquiring.sdk.redesign.tpay.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

public data class TpayFragmentArgs(
  public val paymentOptions: PaymentOptions,
  public val version: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("version", this.version)
    return result
  }

  /**
   * This uses the same keys and the same type checks as toBundle, so fromSavedStateHandle can read
   * back what this method writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.set("paymentOptions", this.paymentOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.set("paymentOptions", this.paymentOptions as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("version", this.version)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TpayFragmentArgs {
      // The class loader is set before reading so the bundle can find the library's PaymentOptions
      // class when it unparcels the stored object.
      bundle.classLoader = TpayFragmentArgs::class.java.classLoader
      val __paymentOptions : PaymentOptions?
      if (bundle.containsKey("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // The untyped get followed by a cast accepts either storage form that toBundle can
          // write. A value of some other type fails here with ClassCastException.
          __paymentOptions = bundle.get("paymentOptions") as PaymentOptions?
          if (__paymentOptions == null) {
            throw IllegalArgumentException("""Argument "paymentOptions" is marked as non-null but was passed a null value.""")
          }
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
      }
      val __version : String?
      if (bundle.containsKey("version")) {
        // getString returns null when the stored value is not a String, so a wrong type ends in
        // the null check below rather than in a cast error.
        __version = bundle.getString("version")
        if (__version == null) {
          throw IllegalArgumentException("""Argument "version" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
      }
      return TpayFragmentArgs(__paymentOptions, __version)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TpayFragmentArgs {
      // This mirrors fromBundle but reads through the SavedStateHandle, so it has no class loader
      // step.
      val __paymentOptions : PaymentOptions?
      if (savedStateHandle.contains("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          __paymentOptions = savedStateHandle.get<PaymentOptions?>("paymentOptions")
          if (__paymentOptions == null) {
            throw IllegalArgumentException("""Argument "paymentOptions" is marked as non-null but was passed a null value""")
          }
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
      }
      val __version : String?
      if (savedStateHandle.contains("version")) {
        __version = savedStateHandle["version"]
        if (__version == null) {
          throw IllegalArgumentException("""Argument "version" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
      }
      return TpayFragmentArgs(__paymentOptions, __version)
    }
  }
}
