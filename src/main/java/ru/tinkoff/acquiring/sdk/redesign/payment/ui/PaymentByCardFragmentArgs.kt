/*
 * Carries the three navigation arguments of the card payment screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "paymentOptions", "card" and "showArrow". Both
 * writers choose Parcelable first and Serializable second, by checking the declared model class at
 * runtime, and both readers repeat that check before casting. paymentOptions is required: each
 * reader throws IllegalArgumentException when its key is missing or holds null. card falls back to
 * null and showArrow to false when their keys are absent. Each writer mirrors its reader, so
 * toBundle output reads back through fromBundle and toSavedStateHandle output through
 * fromSavedStateHandle.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

/**
 * The defaults here, null card and false showArrow, are the same values the readers use when a key
 * is absent, so a missing optional key and an omitted constructor argument end up equal.
 */
public data class PaymentByCardFragmentArgs(
  public val paymentOptions: PaymentOptions,
  public val card: Card? = null,
  public val showArrow: Boolean = false
) : NavArgs {
  /**
   * The type checks test the declared class PaymentOptions, not the runtime instance, so every
   * instance takes the same branch; the exception fires only if that class implements neither
   * interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
      result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The nullable cast lets a null card be stored, so the "card" key is present even when card is
    // null. With no else branch, a Card class implementing neither interface leaves the key out,
    // and the readers then return null.
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.putParcelable("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.putSerializable("card", this.card as Serializable?)
    }
    // showArrow is written unconditionally, so the readers always find this key when the data came
    // from toBundle.
    result.putBoolean("showArrow", this.showArrow)
    return result
  }

  /**
   * Follows toBundle step for step, but stores each value with set on a new SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Serializable?)
    }
    result.set("showArrow", this.showArrow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentByCardFragmentArgs {
      // Pointing the bundle at this class's loader lets it unmarshal the library's Parcelable
      // models such as PaymentOptions and Card when the bundle was restored from a parcel.
      bundle.classLoader = PaymentByCardFragmentArgs::class.java.classLoader
      val __paymentOptions : PaymentOptions?
      if (bundle.containsKey("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // bundle.get returns an untyped value, so a value of another type under this key fails
          // here with ClassCastException.
          __paymentOptions = bundle.get("paymentOptions") as PaymentOptions?
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // toBundle never writes a null paymentOptions, so this check only catches bundles built
        // elsewhere that put a null under the key.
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
          // A stored null and an absent key both yield a null card.
          __card = bundle.get("card") as Card?
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __card = null
      }
      val __showArrow : Boolean
      if (bundle.containsKey("showArrow")) {
        // If the key holds a non-Boolean value, getBoolean returns false instead of throwing.
        __showArrow = bundle.getBoolean("showArrow")
      } else {
        __showArrow = false
      }
      return PaymentByCardFragmentArgs(__paymentOptions, __card, __showArrow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentByCardFragmentArgs {
      val __paymentOptions : PaymentOptions?
      if (savedStateHandle.contains("paymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          // The type argument does not check the stored value, so a mismatched value surfaces as
          // ClassCastException only when it is used as PaymentOptions.
          __paymentOptions = savedStateHandle.get<PaymentOptions?>("paymentOptions")
        } else {
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentOptions == null) {
          throw IllegalArgumentException("Argument \"paymentOptions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentOptions\" is missing and does not have an android:defaultValue")
      }
      val __card : Card?
      if (savedStateHandle.contains("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          __card = savedStateHandle.get<Card?>("card")
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __card = null
      }
      val __showArrow : Boolean?
      if (savedStateHandle.contains("showArrow")) {
        // The handle keeps a boxed Boolean that may be null. On the Bundle path, getBoolean reads
        // a stored null as false.
        __showArrow = savedStateHandle.get<Boolean?>("showArrow")
        if (__showArrow == null) {
          throw IllegalArgumentException("Argument \"showArrow\" of type boolean does not support null values")
        }
      } else {
        // The absent-key fallback matches fromBundle, so both readers agree on showArrow when the
        // key is missing.
        __showArrow = false
      }
      return PaymentByCardFragmentArgs(__paymentOptions, __card, __showArrow)
    }
  }
}
