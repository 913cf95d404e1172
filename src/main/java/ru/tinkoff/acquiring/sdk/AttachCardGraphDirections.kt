/*
 * Builds the navigation actions that move between the card-attach and 3-D Secure screens, each as
 * a NavDirections with an action id and an argument Bundle. Callers go through the companion
 * factories, which return the general NavDirections type, so the private data classes stay hidden.
 * Each class packs its fields into a Bundle under fixed string keys whenever its arguments are
 * read.
 */
package ru.tinkoff.acquiring.sdk

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
public class AttachCardGraphDirections private constructor() {
  private data class OpenAttachCard(
    public val attachCardOptions: AttachCardOptions,
    public val showError: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.openAttachCard

    /**
     * The getter runs on every read, so each access builds a new Bundle from the current field
     * values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared type AttachCardOptions, not the runtime object, so every
        // instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          result.putSerializable("attachCardOptions", this.attachCardOptions as Serializable)
        } else {
          // Reached only if the options type is neither Parcelable nor Serializable; no partial
          // Bundle is returned then.
          throw UnsupportedOperationException(AttachCardOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so with the default it carries true.
        result.putBoolean("showError", this.showError)
        return result
      }
  }

  /**
   * Unlike OpenAttachCard, this action carries only the options and no showError flag.
   */
  private data class OpenAttachCardV2(
    public val attachCardOptions: AttachCardOptions
  ) : NavDirections {
    public override val actionId: Int = R.id.openAttachCardV2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          result.putParcelable("attachCardOptions", this.attachCardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachCardOptions::class.java)) {
          result.putSerializable("attachCardOptions", this.attachCardOptions as Serializable)
        } else {
          throw UnsupportedOperationException(AttachCardOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class OpenThreeDs(
    public val options: BaseAcquiringOptions,
    public val threeDsData: ThreeDsData,
    public val panSuffix: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.openThreeDs

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Options are packed before threeDsData, so an unsupported options type throws before
        // threeDsData is examined.
        if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
          result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
          result.putSerializable("options", this.options as Serializable)
        } else {
          throw UnsupportedOperationException(BaseAcquiringOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
          result.putParcelable("threeDsData", this.threeDsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThreeDsData::class.java)) {
          result.putSerializable("threeDsData", this.threeDsData as Serializable)
        } else {
          throw UnsupportedOperationException(ThreeDsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null panSuffix is still stored under its key, as a null value.
        result.putString("panSuffix", this.panSuffix)
        return result
      }
  }

  public companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    public fun openEmptyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openEmptyFragment)

    public fun openAttachCard(attachCardOptions: AttachCardOptions,
        showError: Boolean = true): NavDirections = OpenAttachCard(attachCardOptions, showError)

    public fun openAttachCardV2(attachCardOptions: AttachCardOptions): NavDirections =
        OpenAttachCardV2(attachCardOptions)

    /**
     * Leaving out panSuffix passes null, which the arguments Bundle then stores as a null value.
     */
    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null,
    ): NavDirections = OpenThreeDs(options, threeDsData, panSuffix)
  }
}
