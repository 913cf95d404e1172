/*
 * Carries the single PaymentOptions argument of the dynamic QR screen under the key "options",
 * writing it into a Bundle or SavedStateHandle and reading it back. Parcelable or Serializable
 * storage is chosen by a run-time check on the PaymentOptions class, with Parcelable checked
 * first. A class that is neither makes every method throw UnsupportedOperationException. The
 * argument has no default, so both readers throw IllegalArgumentException when the key is absent
 * or holds null.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class DynamicQrCodeFragmentArgs(
  public val options: PaymentOptions
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If PaymentOptions implements both interfaces, this branch wins and the value is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putParcelable("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putSerializable("options", this.options as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.set("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.set("options", this.options as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DynamicQrCodeFragmentArgs {
      // The class loader is set before get so that unparcelling the options can find the SDK's
      // classes.
      bundle.classLoader = DynamicQrCodeFragmentArgs::class.java.classLoader
      val __options : PaymentOptions?
      if (bundle.containsKey("options")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // The cast is to the nullable type, so a stored null reaches the explicit null check
          // below instead of failing inside the cast.
          __options = bundle.get("options") as PaymentOptions?
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return DynamicQrCodeFragmentArgs(__options)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DynamicQrCodeFragmentArgs {
      val __options : PaymentOptions?
      if (savedStateHandle.contains("options")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // get returns null both for a stored null and for a missing key. The contains check
          // above is what separates those two cases into different error messages.
          __options = savedStateHandle.get<PaymentOptions?>("options")
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return DynamicQrCodeFragmentArgs(__options)
    }
  }
}
