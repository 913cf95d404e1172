/*
 * Lists the navigation actions that lead out of the 3-DS screen. Each one forwards its arguments
 * unchanged to AttachCardGraphDirections, so it resolves to the graph-level action of the same
 * name.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.AttachCardGraphDirections
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

/**
 * The private constructor means callers use only the companion functions.
 */
public class ThreeDsFragmentDirections private constructor() {
    public companion object {
        public fun openEmptyFragment(): NavDirections =
            AttachCardGraphDirections.openEmptyFragment()

        /**
         * showError defaults to true when the caller omits it.
         */
        public fun openAttachCard(attachCardOptions: AttachCardOptions, showError: Boolean = true):
                NavDirections = AttachCardGraphDirections.openAttachCard(attachCardOptions, showError)

        public fun openAttachCardV2(attachCardOptions: AttachCardOptions): NavDirections =
            AttachCardGraphDirections.openAttachCardV2(attachCardOptions)

        /**
         * panSuffix defaults to null, which matches the default in ThreeDsFragmentArgs.
         */
        public fun openThreeDs(
            options: BaseAcquiringOptions,
            threeDsData: ThreeDsData,
            panSuffix: String? = null
        ): NavDirections = AttachCardGraphDirections.openThreeDs(options, threeDsData, panSuffix)
    }
}
