/*
 * Builds the two navigation actions of the QR-code graph, one for a static QR and one for a
 * dynamic QR. Each factory wraps its options in a private data class whose arguments getter stores
 * them under the single key "options", as a Parcelable or a Serializable depending on what the
 * options type implements. If the type implements neither, reading arguments throws.
 */
package ru.tinkoff.acquiring.sdk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class QrCodeGraphDirections private constructor() {

    private data class OpenStaticQr(
        val options: BaseAcquiringOptions
    ) : NavDirections {
        /**
         * Both actions use the same "options" key, so a receiving screen tells them apart only by
         * action id and the options type.
         */
        override val actionId = R.id.openStaticQr

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared type BaseAcquiringOptions, not on the runtime
                // class of the value passed in.
                if (Parcelable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BaseAcquiringOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    // The failure surfaces only when the navigation controller reads the
                    // arguments.
                    throw UnsupportedOperationException(
                        BaseAcquiringOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class OpenDynamicQr(
        val options: PaymentOptions
    ) : NavDirections {
        override val actionId = R.id.openDynamicQr

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentOptions::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The static action accepts any BaseAcquiringOptions, while the dynamic one below requires
         * PaymentOptions.
         */
        fun openStaticQr(
            options: BaseAcquiringOptions
        ): NavDirections = OpenStaticQr(options)

        fun openDynamicQr(
            options: PaymentOptions
        ): NavDirections = OpenDynamicQr(options)
    }
}
