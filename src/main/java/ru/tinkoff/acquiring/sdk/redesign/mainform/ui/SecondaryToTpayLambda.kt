/*
 * Calls toTpay(false) on the activity's view model, which is read anew on every invocation.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

internal class SecondaryToTpayLambda(private val activity: MainPaymentFormActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.toTpay(false)
    }
}
