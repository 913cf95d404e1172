/*
 * Forwards this fragment's two navigation actions, to the static and the dynamic QR screens, to
 * the matching QrCodeGraphDirections actions.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.QrCodeGraphDirections
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

public class DynamicQrCodeFragmentDirections private constructor() {
  public companion object {
    public fun openStaticQr(options: BaseAcquiringOptions): NavDirections =
        QrCodeGraphDirections.openStaticQr(options)

    /**
     * The dynamic action needs PaymentOptions, the type DynamicQrCodeFragmentArgs carries, while
     * the static one accepts any BaseAcquiringOptions.
     */
    public fun openDynamicQr(options: PaymentOptions): NavDirections =
        QrCodeGraphDirections.openDynamicQr(options)
  }
}
