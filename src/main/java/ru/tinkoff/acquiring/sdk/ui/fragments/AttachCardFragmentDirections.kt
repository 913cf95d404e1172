/*
 * Exposes the attach-card fragment's navigation actions, and each one simply returns the matching
 * AttachCardGraphDirections action with the same arguments.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.AttachCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

/**
 * The private constructor leaves only the companion functions usable.
 */
public class AttachCardFragmentDirections private constructor() {
  public companion object {
    public fun openEmptyFragment(): NavDirections = AttachCardGraphDirections.openEmptyFragment()

    /**
     * showError defaults to true, the same default as in AttachCardFragmentArgs. openAttachCardV2
     * takes no such flag.
     */
    public fun openAttachCard(attachCardOptions: AttachCardOptions, showError: Boolean = true):
        NavDirections = AttachCardGraphDirections.openAttachCard(attachCardOptions, showError)

    public fun openAttachCardV2(attachCardOptions: AttachCardOptions): NavDirections =
        AttachCardGraphDirections.openAttachCardV2(attachCardOptions)

    /**
     * panSuffix is optional and defaults to null. It is passed on unchanged with the options and
     * threeDsData.
     */
    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null
    ): NavDirections = AttachCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
  }
}
