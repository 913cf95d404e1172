package ru.tinkoff.acquiring.sdk.redesign.tpay.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus

/**
 * A payment in another app (TPay, Mir Pay): starts the payment on the gateway, gets the app's
 * [link] for it, lets the screen open it, then follows the payment's state until it ends. The
 * screen calls [start] once, and [onLinkOpened] / [onLinkFailed] after opening [State.OpenLink].
 */
internal abstract class AppLinkPaymentViewModel(
    private val options: PaymentOptions,
    protected val sdk: AcquiringSdk
) : ViewModel() {

    sealed interface State {
        data object Created : State
        data object Started : State
        data class OpenLink(val paymentId: Long, val link: String) : State
        data class Waiting(val paymentId: Long) : State
        data class Success(val paymentId: Long) : State
        data class Error(val throwable: Throwable, val paymentId: Long?) : State
    }

    private val _state = MutableStateFlow<State>(State.Created)
    val state: StateFlow<State> = _state

    /** The gateway's payment, once Init has answered. */
    private var paymentId: Long? = null

    /** The app's link for the payment [paymentId]. */
    protected abstract suspend fun link(paymentId: Long): String?

    fun start() {
        if (_state.value != State.Created) return
        _state.value = State.Started
        run {
            val paymentId = checkNotNull(sdk.init(InitRequest(options)).paymentId) { "No payment id" }
            this.paymentId = paymentId
            val link = checkNotNull(link(paymentId)) { "No link for payment $paymentId" }
            _state.value = State.OpenLink(paymentId, link)
        }
    }

    fun onLinkOpened() {
        val paymentId = (_state.value as? State.OpenLink)?.paymentId ?: return
        _state.value = State.Waiting(paymentId)
        run {
            val status = withContext(Dispatchers.IO) {
                var status = sdk.getState(GetStateRequest(paymentId)).status
                while (status !in SUCCESS && status !in FAILURE) {
                    delay(POLL_INTERVAL_MS)
                    status = sdk.getState(GetStateRequest(paymentId)).status
                }
                status
            }
            _state.value = if (status in SUCCESS) State.Success(paymentId)
            else State.Error(IllegalStateException("Payment $paymentId ended with status $status"), paymentId)
        }
    }

    fun onLinkFailed(error: Throwable) {
        _state.value = State.Error(error, paymentId)
    }

    private fun run(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.value = State.Error(e, paymentId)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 1000L
        private val SUCCESS = setOf(ResponseStatus.CONFIRMED, ResponseStatus.AUTHORIZED)
        private val FAILURE = setOf(ResponseStatus.REJECTED, ResponseStatus.CANCELED, ResponseStatus.DEADLINE_EXPIRED)
    }
}
