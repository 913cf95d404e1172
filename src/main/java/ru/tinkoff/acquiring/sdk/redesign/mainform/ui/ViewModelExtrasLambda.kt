/*
 * Supplies view-model creation extras, preferring the caller's producer and otherwise using the
 * activity's defaults.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * With a null producer, the call returns activity.defaultViewModelCreationExtras.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
