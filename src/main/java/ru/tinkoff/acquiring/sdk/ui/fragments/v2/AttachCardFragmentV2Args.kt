/*
 * Packs and unpacks the single required attachCardOptions argument of the attach-card screen.
 * toBundle and toSavedStateHandle store it under the key "attachCardOptions", and the two
 * companion readers expect exactly that key. The storage form is Parcelable or Serializable,
 * chosen by testing the declared AttachCardOptions class rather than the instance. Either reader
 * throws IllegalArgumentException when the key is absent or holds null, so a successful read
 * always yields non-null options.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions

public data class AttachCardFragmentV2Args (
    public val attachCardOptions: AttachCardOptions
) : NavArgs {

    public fun toBundle(): Bundle {
        val result = Bundle()
        // Both branch tests depend only on the declared AttachCardOptions type, so the same branch
        // runs for every call. Parcelable is tried first.
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
            result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
            result.putSerializable("attachCardOptions", this.attachCardOptions as Serializable)
        } else {
            // Thrown only if AttachCardOptions implements neither interface, since the value then
            // has no storable form.
            throw UnsupportedOperationException(AttachCardOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The lint suppression covers the restricted SavedStateHandle API used in this method and in
     * fromSavedStateHandle.
     */
    @SuppressLint("RestrictedApi")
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
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AttachCardFragmentV2Args {
            // Must come before the get below, so that parcelable options are unmarshalled with
            // this class's loader.
            bundle.classLoader = AttachCardFragmentV2Args::class.java.classLoader
            val __attachCardOptions : AttachCardOptions?
            if (bundle.containsKey("attachCardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    // The untyped get is cast here, so a stored value of the wrong type raises
                    // ClassCastException before the null check runs.
                    __attachCardOptions = bundle.get("attachCardOptions") as AttachCardOptions?
                } else {
                    throw UnsupportedOperationException(AttachCardOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This separates a key stored with a null value from a missing key: both fail, but
                // with different messages.
                if (__attachCardOptions == null) {
                    throw IllegalArgumentException("Argument \"attachCardOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so the argument must always be supplied.
                throw IllegalArgumentException("Required argument \"attachCardOptions\" is missing and does not have an android:defaultValue")
            }
            return AttachCardFragmentV2Args(__attachCardOptions)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AttachCardFragmentV2Args {
            val __attachCardOptions : AttachCardOptions?
            if (savedStateHandle.contains("attachCardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the value comes straight out
                    // of the handle.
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
            // After the null check, the compiler treats the value as non-null, so the constructor
            // accepts it.
            return AttachCardFragmentV2Args(__attachCardOptions)
        }
    }
}
