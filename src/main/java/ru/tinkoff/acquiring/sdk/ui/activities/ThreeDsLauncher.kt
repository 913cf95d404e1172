package ru.tinkoff.acquiring.sdk.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.result.AsdkResult
import ru.tinkoff.acquiring.sdk.utils.getAsError
import ru.tinkoff.acquiring.sdk.utils.getExtra
import ru.tinkoff.acquiring.sdk.utils.getLongOrNull

object ThreeDsLauncher {

    class Params(
        val options: BaseAcquiringOptions,
        val data: ThreeDsData,
        val panSuffix: String?,
        val paymentSource: PaymentSource? = null,
    )

    sealed class Result {
        class Success(val result: AsdkResult) : Result()
        object Cancelled : Result()
        class Error(val error: Throwable, val paymentId: Long? = null) : Result()
    }

    object Contract : ActivityResultContract<Params, Result>() {

        /**
         * A null panSuffix is passed as an empty string, so the activity never receives null here.
         */
        override fun createIntent(context: Context, input: Params): Intent {
            return ThreeDsActivity.createIntent(
                context,
                input.options,
                input.data,
                input.panSuffix ?: "",
                input.paymentSource
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return when {
                (resultCode == Activity.RESULT_OK && intent != null) -> {
                    // RESULT_OK with an intent is success. The !! throws NullPointerException if
                    // RESULT_DATA is absent. The type argument picks the utils extension over the
                    // hidden Intent.getExtra(String, Object) member that android-all exposes.
                    Result.Success(intent.getExtra<AsdkResult>(ThreeDsActivity.RESULT_DATA, AsdkResult::class)!!)
                }
                (resultCode == ThreeDsActivity.RESULT_ERROR) -> {
                    // RESULT_ERROR is treated as an error. With no intent or no error extra, this
                    // falls back to a bare Throwable and a null paymentId.
                    Result.Error(intent?.getAsError(ThreeDsActivity.ERROR_DATA) ?: Throwable(), intent?.getLongOrNull(ThreeDsActivity.EXTRA_PAYMENT_ID))
                }
                else -> {
                    // Any other code, including RESULT_OK with a null intent, counts as cancelled.
                    Result.Cancelled
                }
            }
        }
    }
}
