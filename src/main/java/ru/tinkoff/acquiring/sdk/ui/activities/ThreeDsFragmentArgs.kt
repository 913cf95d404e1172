/*
 * Carries the arguments of the 3-DS screen and turns them into a Bundle or a SavedStateHandle, and
 * back again, under the keys "options", "threeDsData" and "panSuffix". toBundle and
 * toSavedStateHandle write each value under its key, choosing Parcelable or Serializable storage
 * by a runtime check on the declared class. fromBundle and fromSavedStateHandle read the same keys
 * and rebuild the data class. All four methods share these key strings, so a key renamed in one
 * must be renamed in the rest. options and threeDsData are required on read, while panSuffix may
 * be absent or null.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

/**
 * options and threeDsData must be non-null and present when read back, and panSuffix defaults to
 * null when the caller omits it.
 */
data class ThreeDsFragmentArgs(
    public val options: BaseAcquiringOptions,
    public val threeDsData: ThreeDsData,
    public val panSuffix: String? = null
) : NavArgs {
    /**
     * Silences warnings on the casts below, which run only in the branch whose isAssignableFrom
     * check matched the declared type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared class BaseAcquiringOptions, not the runtime value, so every
        // call takes the same branch. Parcelable is tried first, so a class implementing both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
            result.putSerializable("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same selection as for options, applied to the declared ThreeDsData class.
        if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
            result.putParcelable("threeDsData", this.threeDsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
            result.putSerializable("threeDsData", this.threeDsData as Serializable)
        } else {
            throw UnsupportedOperationException(ThreeDsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null panSuffix is still written, so the key exists with a null value, and fromBundle
        // reads that back as null through getString.
        result.putString("panSuffix", this.panSuffix)
        return result
    }

    /**
     * Mirrors toBundle key for key and type for type, so fromSavedStateHandle reads the same shape
     * that fromBundle reads.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
            result.set("threeDsData", this.threeDsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
            result.set("threeDsData", this.threeDsData as Serializable)
        } else {
            throw UnsupportedOperationException(ThreeDsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Setting null still creates the key, so contains("panSuffix") is true afterwards and get
        // returns null.
        result.set("panSuffix", this.panSuffix)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ThreeDsFragmentArgs {
            // Setting the class loader before any read lets the bundle find the SDK's own
            // Parcelable classes when it unmarshals "options" and "threeDsData".
            bundle.classLoader = ThreeDsFragmentArgs::class.java.classLoader
            val __options : BaseAcquiringOptions?
            if (bundle.containsKey("options")) {
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    // bundle.get returns whatever was stored, and the cast throws
                    // ClassCastException if that value is not a BaseAcquiringOptions.
                    __options = bundle.get("options") as BaseAcquiringOptions?
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __threeDsData : ThreeDsData?
            if (bundle.containsKey("threeDsData")) {
                if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    // Same read-and-cast as for options. A value of another type under
                    // "threeDsData" fails here with ClassCastException.
                    __threeDsData = bundle.get("threeDsData") as ThreeDsData?
                } else {
                    throw UnsupportedOperationException(ThreeDsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__threeDsData == null) {
                    throw IllegalArgumentException("Argument \"threeDsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threeDsData\" is missing and does not have an android:defaultValue")
            }
            // panSuffix is optional. A missing key and a stored null both give null, and neither
            // one throws.
            val __panSuffix : String?
            if (bundle.containsKey("panSuffix")) {
                __panSuffix = bundle.getString("panSuffix")
            } else {
                __panSuffix = null
            }
            // Example: a bundle made by toBundle with panSuffix "1234" gives back args with the
            // same options, threeDsData and "1234".
            return ThreeDsFragmentArgs(__options, __threeDsData, __panSuffix)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThreeDsFragmentArgs {
            val __options : BaseAcquiringOptions?
            if (savedStateHandle.contains("options")) {
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    // get with a type argument is an unchecked cast. A mismatched stored type
                    // surfaces only when the value is used as BaseAcquiringOptions.
                    __options = savedStateHandle.get<BaseAcquiringOptions?>("options")
                } else {
                    throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a stored null under "options" counts as an error, not as
                // absence.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __threeDsData : ThreeDsData?
            if (savedStateHandle.contains("threeDsData")) {
                if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
                    __threeDsData = savedStateHandle.get<ThreeDsData?>("threeDsData")
                } else {
                    throw UnsupportedOperationException(ThreeDsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__threeDsData == null) {
                    throw IllegalArgumentException("Argument \"threeDsData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threeDsData\" is missing and does not have an android:defaultValue")
            }
            val __panSuffix : String?
            if (savedStateHandle.contains("panSuffix")) {
                // No null check here, since a stored null is a valid panSuffix.
                __panSuffix = savedStateHandle.get("panSuffix")
            } else {
                __panSuffix = null
            }
            return ThreeDsFragmentArgs(__options, __threeDsData, __panSuffix)
        }
    }
}
