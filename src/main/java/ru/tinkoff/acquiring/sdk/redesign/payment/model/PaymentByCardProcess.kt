package ru.tinkoff.acquiring.sdk.redesign.payment.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.requests.FinishAuthorizeRequest
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher

/**
 * Pays with a card on the gateway of [sdk]: Init, FinishAuthorize with the [PaymentSource] and the
 * receipt e-mail, 3-D Secure when the gateway asks for it, and the payment's status. Shared by the
 * card payment screens, the main form's card pay component and the recurrent payment.
 */
class PaymentByCardProcess(private val sdk: AcquiringSdk, private val scope: CoroutineScope) {

    private val _state = MutableStateFlow<PaymentByCardState>(PaymentByCardState.Created)
    val state: StateFlow<PaymentByCardState> = _state.asStateFlow()

    private var job: Job? = null
    private var paymentId: Long? = null
    private var source: PaymentSource? = null

    /** Starts a payment of [options] (Init), then [finish]es it with [source]. */
    fun start(options: PaymentOptions, source: PaymentSource, email: String? = null) = launchPayment {
        paymentId = null
        _state.value = PaymentByCardState.Started()
        val id = sdk.init(InitRequest(options, email ?: options.customer.email)).paymentId
            ?: throw AcquiringApiException("7", "Init gave no payment id")
        pay(options, id, source, email)
    }

    /** FinishAuthorize on the existing payment [paymentId] (e.g. a recurrent one after CVC_NEEDED). */
    fun finish(options: PaymentOptions, paymentId: Long, source: PaymentSource, email: String? = null) = launchPayment {
        pay(options, paymentId, source, email)
    }

    /** The 3-D Secure screen's [result]: Success and Error end the payment, Cancelled makes the form editable. */
    fun onThreeDsResult(result: ThreeDsLauncher.Result) {
        _state.value = when (result) {
            is ThreeDsLauncher.Result.Success -> {
                val payment = result.result as? PaymentResult
                success(payment?.paymentId ?: paymentId ?: 0, payment?.cardId, payment?.rebillId)
            }
            is ThreeDsLauncher.Result.Error -> PaymentByCardState.Error(result.error, result.paymentId ?: paymentId)
            ThreeDsLauncher.Result.Cancelled -> PaymentByCardState.Created
        }
    }

    private fun launchPayment(block: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                _state.value = PaymentByCardState.Error(e, paymentId)
            }
        }
    }

    private suspend fun pay(options: PaymentOptions, id: Long, source: PaymentSource, email: String?) {
        paymentId = id
        this.source = source
        _state.value = PaymentByCardState.Started(id)
        val response = sdk.finishAuthorize(FinishAuthorizeRequest(id, source, email))
        val status = response.status
        _state.value = when (status) {
            ResponseStatus.THREE_DS_CHECKING -> PaymentByCardState.ThreeDsUiNeeded(
                ThreeDsLauncher.Params(options, response.threeDsData, (source as? CardData)?.pan?.takeLast(4), source)
            )
            ResponseStatus.CONFIRMED, ResponseStatus.AUTHORIZED, ResponseStatus.REJECTED -> byStatus(id, status)
            else -> byStatus(id, sdk.getState(GetStateRequest(id)).status)
        }
    }

    private fun byStatus(id: Long, status: ResponseStatus?): PaymentByCardState = when (status) {
        ResponseStatus.CONFIRMED, ResponseStatus.AUTHORIZED -> success(id)
        else -> PaymentByCardState.Error(AcquiringApiException("1051", "Payment status: $status"), id)
    }

    private fun success(id: Long, cardId: String? = null, rebillId: String? = null) =
        PaymentByCardState.Success(id, cardId ?: (source as? AttachedCard)?.cardId, rebillId)
}
