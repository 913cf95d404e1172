package ru.tinkoff.acquiring.sdk.redesign.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus

private const val POLL_INTERVAL_MS = 1000L
private val PAID = setOf(ResponseStatus.CONFIRMED, ResponseStatus.AUTHORIZED)
private val FAILED = setOf(ResponseStatus.REJECTED, ResponseStatus.CANCELED, ResponseStatus.DEADLINE_EXPIRED)

/**
 * Follows the payment [paymentId] while it is paid in another app (a bank's, TPay, Mir Pay): asks
 * the gateway for its status every second until it ends. Returns when it is paid; throws when it
 * failed.
 */
internal suspend fun AcquiringSdk.awaitPaid(paymentId: Long) = withContext(Dispatchers.IO) {
    var status = getState(GetStateRequest(paymentId)).status
    while (status !in PAID) {
        check(status !in FAILED) { "Payment $paymentId ended with status $status" }
        delay(POLL_INTERVAL_MS)
        status = getState(GetStateRequest(paymentId)).status
    }
}
