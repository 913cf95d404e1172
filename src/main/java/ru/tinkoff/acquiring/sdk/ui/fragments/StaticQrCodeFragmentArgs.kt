/*
 * Carries the one required options argument of the static QR screen between navigation, a Bundle
 * and a SavedStateHandle. toBundle and toSavedStateHandle write the value under the key "options",
 * and fromBundle and fromSavedStateHandle read it back from that same key, so writers and readers
 * must keep the key in step. Both directions choose Parcelable or Serializable storage by testing
 * the declared options class. Every reader rejects a missing or null value with
 * IllegalArgumentException.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

public data class StaticQrCodeFragmentArgs (
    public val options: BaseAcquiringOptions
) : NavArgs {

    public fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class BaseAcquiringOptions, not at the runtime object, so
        // every instance takes the same branch. Parcelable is checked first, so it wins when a
        // type is both.
        if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.putSerializable("options", this.options as Serializable)
        } else {
            // Reached only when the declared type is neither Parcelable nor Serializable, in which
            // case no instance could be stored.
            throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Suppresses the lint check on restricted library API for the SavedStateHandle calls below.
     */
    @SuppressLint("RestrictedApi")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.set("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.set("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StaticQrCodeFragmentArgs {
            // Set before any read, so unparcelling the stored options uses the loader that loaded
            // this class instead of the Bundle's default one.
            bundle.classLoader = StaticQrCodeFragmentArgs::class.java.classLoader
            val __options : BaseAcquiringOptions?
            if (bundle.containsKey("options")) {
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    // The value is read untyped and cast, so a value of another type fails here
                    // with ClassCastException, before the null check.
                    __options = bundle.get("options") as BaseAcquiringOptions?
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here rather than treated as
                // absent; for example, putParcelable("options", null) fails.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a Bundle without the key can never produce args.
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return StaticQrCodeFragmentArgs(__options)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StaticQrCodeFragmentArgs {
            val __options : BaseAcquiringOptions?
            if (savedStateHandle.contains("options")) {
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    __options = savedStateHandle.get<BaseAcquiringOptions?>("options")
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return StaticQrCodeFragmentArgs(__options)
        }
    }
}
