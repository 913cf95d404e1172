/*
 * Builds NavDirections for the attach-card flow by forwarding each call, with its arguments
 * unchanged, to the action of the same name in AttachCardGraphDirections, so this screen reaches
 * those actions without knowing their details.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments.v2

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.AttachCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

public class AttachCardFragmentV2Directions private constructor() {
  public companion object {
    public fun openEmptyFragment(): NavDirections = AttachCardGraphDirections.openEmptyFragment()

    /**
     * When callers omit showError, it defaults to true before being forwarded.
     */
    public fun openAttachCard(attachCardOptions: AttachCardOptions, showError: Boolean = true):
        NavDirections = AttachCardGraphDirections.openAttachCard(attachCardOptions, showError)

    public fun openAttachCardV2(attachCardOptions: AttachCardOptions): NavDirections =
        AttachCardGraphDirections.openAttachCardV2(attachCardOptions)

    /**
     * When panSuffix is omitted, null is passed on, while options and threeDsData are always
     * required.
     */
    public fun openThreeDs(
      options: BaseAcquiringOptions,
      threeDsData: ThreeDsData,
      panSuffix: String? = null
    ): NavDirections = AttachCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
  }
}
