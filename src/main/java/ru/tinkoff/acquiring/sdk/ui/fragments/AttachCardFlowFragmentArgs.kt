/*
 * Holds the two navigation arguments of the attach-card flow screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "attachCardOptions" and "showError". When writing,
 * the storage type for the options is picked at runtime from the class of AttachCardOptions,
 * checking Parcelable before Serializable. When reading, the options key must be present and
 * non-null, while showError falls back to false when absent. Each reader expects the keys its
 * writer puts, so toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions

data class AttachCardFlowFragmentArgs(
    val attachCardOptions: AttachCardOptions,
    val showError: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so a class implementing both
        // interfaces is always stored as Parcelable; a class implementing neither makes every call
        // throw.
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
            result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
            result.putSerializable("attachCardOptions", this.attachCardOptions as Serializable)
        } else {
            throw UnsupportedOperationException(AttachCardOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // showError is always written, so a round trip through fromBundle restores it instead of
        // using the default.
        result.putBoolean("showError", this.showError)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same class check as toBundle, so both containers hold the options as the same type.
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

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AttachCardFlowFragmentArgs {
            // The bundle needs this class loader to unmarshal parcelable options whose classes
            // belong to the app.
            bundle.setClassLoader(AttachCardFlowFragmentArgs::class.java.classLoader)
            val __attachCardOptions : AttachCardOptions?
            if (bundle.containsKey("attachCardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    // A key that is present but maps to null is rejected here rather than
                    // producing args with missing options.
                    __attachCardOptions = bundle.get("attachCardOptions") as AttachCardOptions?
                    if (__attachCardOptions == null) {
                        throw IllegalArgumentException(
                            "Argument \"attachCardOptions\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AttachCardOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default for the options, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException(
                    "Required argument \"attachCardOptions\" is missing and does not have an android:defaultValue")
            }
            val __showError : Boolean
            // A missing showError becomes false, matching the constructor default; getBoolean is
            // only reached when the key exists.
            if (bundle.containsKey("showError")) {
                __showError = bundle.getBoolean("showError")
            } else {
                __showError = false
            }
            return AttachCardFlowFragmentArgs(__attachCardOptions, __showError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AttachCardFlowFragmentArgs {
            val __attachCardOptions : AttachCardOptions?
            if (savedStateHandle.contains("attachCardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    __attachCardOptions =
                            savedStateHandle.get<AttachCardOptions?>("attachCardOptions")
                    if (__attachCardOptions == null) {
                        throw IllegalArgumentException(
                            "Argument \"attachCardOptions\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AttachCardOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"attachCardOptions\" is missing and does not have an android:defaultValue")
            }
            val __showError : Boolean
            if (savedStateHandle.contains("showError")) {
                // Unlike a Bundle, the handle can hold an explicit null for the key, which is
                // rejected because the field is a non-null Boolean.
                __showError = savedStateHandle.get<Boolean>("showError")
                        ?:
                        throw IllegalArgumentException(
                            "Argument \"showError\" of type boolean does not support null values")
            } else {
                // Absent key gives false, the same fallback as fromBundle.
                __showError = false
            }
            return AttachCardFlowFragmentArgs(__attachCardOptions, __showError)
        }
    }
}
