package ru.tinkoff.acquiring.sdk.redesign.common

import android.app.Activity
import android.content.Intent
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.TPayResult
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsActivity

/**
 * How a payment flow ends the activity that hosts it (the main form, the recurrent payment) with
 * the result for the merchant's app: RESULT_OK with [RESULT_DATA] (a [PaymentResult]),
 * [RESULT_ERROR] with [ERROR_DATA] and [EXTRA_PAYMENT_ID], or RESULT_CANCELED. The codes and keys
 * are those that ThreeDsLauncher reads.
 */
internal object PaymentFlowResult {
    const val RESULT_ERROR = ThreeDsActivity.RESULT_ERROR
    const val RESULT_DATA = ThreeDsActivity.RESULT_DATA
    const val ERROR_DATA = ThreeDsActivity.ERROR_DATA
    const val EXTRA_PAYMENT_ID = ThreeDsActivity.EXTRA_PAYMENT_ID

    /** How long a flow shows its final status before it ends its host. */
    const val RESULT_DELAY_MS = 1000L

    fun success(activity: Activity, result: PaymentResult) = activity.run {
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_DATA, result))
        finish()
    }

    fun error(activity: Activity, error: Throwable, paymentId: Long?) = activity.run {
        setResult(RESULT_ERROR, Intent().putExtra(ERROR_DATA, error).putExtra(EXTRA_PAYMENT_ID, paymentId))
        finish()
    }

    fun cancel(activity: Activity) = activity.run {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun finish(activity: Activity, result: TPayResult) = when (result) {
        is TPayResult.Success -> success(activity, PaymentResult(result.paymentId, result.cardId, result.rebillId))
        is TPayResult.Error -> error(activity, result.error, result.paymentId)
        TPayResult.Canceled -> cancel(activity)
    }
}
