/*
 * Converts the attach-card screen arguments, an AttachCardOptions value and a showError flag, to
 * and from a Bundle or a SavedStateHandle under the keys "attachCardOptions" and "showError". The
 * two writers store both keys. The two companion readers restore an equal instance from them: they
 * throw if the options key is missing or null, and they fall back to true when showError is
 * absent. Every path decides between Parcelable and Serializable storage with a run-time check on
 * the AttachCardOptions class, and it throws UnsupportedOperationException if the class is
 * neither.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * showError defaults to true here, and both readers use the same value when the key is absent, so
 * omitting it has one meaning everywhere.
 */
public data class AttachCardFragmentArgs(
  public val attachCardOptions: AttachCardOptions,
  public val showError: Boolean = true
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
      result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
      result.putSerializable("attachCardOptions", this.attachCardOptions as Serializable)
    } else {
      throw UnsupportedOperationException(AttachCardOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // showError is always written, so a Bundle made here never makes fromBundle use its default.
    result.putBoolean("showError", this.showError)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
      result.set("attachCardOptions", this.attachCardOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
      result.set("attachCardOptions", this.attachCardOptions as Serializable)
    } else {
      throw UnsupportedOperationException(AttachCardOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("showError", this.showError)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AttachCardFragmentArgs {
      // The class loader is set before any read so that unparcelling the options can find the
      // SDK's classes.
      bundle.classLoader = AttachCardFragmentArgs::class.java.classLoader
      val __attachCardOptions : AttachCardOptions?
      if (bundle.containsKey("attachCardOptions")) {
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          // Both storage kinds are read back with the untyped get and a cast to the nullable type.
          // A stored null therefore reaches the explicit check below, while a value of some other
          // type fails the cast with ClassCastException.
          __attachCardOptions = bundle.get("attachCardOptions") as AttachCardOptions?
        } else {
          throw UnsupportedOperationException(AttachCardOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__attachCardOptions == null) {
          throw IllegalArgumentException("Argument \"attachCardOptions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attachCardOptions\" is missing and does not have an android:defaultValue")
      }
      val __showError : Boolean
      // getBoolean returns false rather than failing when the key holds a non-boolean value, so
      // here a present key can never be rejected.
      if (bundle.containsKey("showError")) {
        __showError = bundle.getBoolean("showError")
      } else {
        __showError = true
      }
      return AttachCardFragmentArgs(__attachCardOptions, __showError)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AttachCardFragmentArgs {
      val __attachCardOptions : AttachCardOptions?
      if (savedStateHandle.contains("attachCardOptions")) {
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          __attachCardOptions = savedStateHandle.get<AttachCardOptions?>("attachCardOptions")
        } else {
          throw UnsupportedOperationException(AttachCardOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__attachCardOptions == null) {
          throw IllegalArgumentException("Argument \"attachCardOptions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attachCardOptions\" is missing and does not have an android:defaultValue")
      }
      val __showError : Boolean?
      if (savedStateHandle.contains("showError")) {
        // Unlike fromBundle, a showError key that is present but holds null is rejected rather
        // than read as false.
        __showError = savedStateHandle["showError"]
        if (__showError == null) {
          throw IllegalArgumentException("Argument \"showError\" of type boolean does not support null values")
        }
      } else {
        __showError = true
      }
      return AttachCardFragmentArgs(__attachCardOptions, __showError)
    }
  }
}
