/*
 * Feeds each view-model state to paymentStateCollector and cancels unfinished handling when a
 * newer state arrives.
 */
package ru.tinkoff.acquiring.sdk.redesign.recurrent.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RecurrentPaymentFragment.updatePaymentState() {
    viewModel.stateFlow.collectLatest(paymentStateCollector(this))
}
