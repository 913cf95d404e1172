package ru.tinkoff.acquiring.sdk.redesign.tpay.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.common.awaitPaid
import ru.tinkoff.acquiring.sdk.requests.InitRequest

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
            sdk.awaitPaid(paymentId)
            _state.value = State.Success(paymentId)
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
}
