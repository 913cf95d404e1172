package ru.tinkoff.acquiring.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions

/**
 * Shows the issuer's 3-D Secure page. Started by [ThreeDsLauncher.Contract]; ends with
 * RESULT_OK and [RESULT_DATA], or [RESULT_ERROR] with [ERROR_DATA] and [EXTRA_PAYMENT_ID];
 * back leaves it with RESULT_CANCELED. The page is [ThreeDsFragment], whose arguments are this
 * activity's extras (the keys of [ThreeDsFragmentArgs]).
 */
class ThreeDsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ThreeDsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        const val RESULT_ERROR = 564
        const val RESULT_DATA = "result_data"
        const val ERROR_DATA = "result_error"
        const val EXTRA_PAYMENT_ID = "extra_payment_id"

        const val EXTRA_OPTIONS = "options"
        const val EXTRA_THREE_DS_DATA = "threeDsData"
        const val EXTRA_PAN_SUFFIX = "panSuffix"
        const val EXTRA_PAYMENT_SOURCE = "paymentSource"

        /** The Intent that starts the page for [data]; the keys are the EXTRA_ constants. */
        fun createIntent(
            context: Context,
            options: BaseAcquiringOptions,
            data: ThreeDsData,
            panSuffix: String,
            paymentSource: PaymentSource?,
        ): Intent = Intent(context, ThreeDsActivity::class.java)
            .putExtra(EXTRA_OPTIONS, options)
            .putExtra(EXTRA_THREE_DS_DATA, data)
            .putExtra(EXTRA_PAN_SUFFIX, panSuffix)
            .putExtra(EXTRA_PAYMENT_SOURCE, paymentSource)
    }
}
