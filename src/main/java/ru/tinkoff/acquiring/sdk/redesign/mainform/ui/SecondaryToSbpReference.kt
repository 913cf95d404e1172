/*
 * Wraps the view model's toSbp call in a () -> Unit object that can be passed as a callback.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel

internal class SecondaryToSbpReference(private val viewModel: MainPaymentFormViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toSbp()
    }

}
