package ru.tinkoff.acquiring.sdk.redesign.recurrent.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardProcess
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.requests.ChargeRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator

/** The state of a recurrent payment, as [RecurrentPaymentViewModel.stateFlow] holds it. */
sealed interface RecurrentPaymentState {
    /** Init, Charge or the payment with the CVC running: show progress. */
    data object Charging : RecurrentPaymentState

    /** The gateway asks for the [card]'s CVC to finish [paymentId]; [cvcError] after a wrong one. */
    data class CvcNeeded(val paymentId: Long, val card: Card, val cvcError: Boolean = false) : RecurrentPaymentState

    /** The UI launches [ThreeDsLauncher.Contract] with [params]. */
    data class ThreeDsUiNeeded(val params: ThreeDsLauncher.Params) : RecurrentPaymentState

    data class Success(val paymentId: Long, val cardId: String?, val rebillId: String?) : RecurrentPaymentState

    data class Error(val throwable: Throwable, val paymentId: Long?) : RecurrentPaymentState
}

/**
 * Charges the saved [card] (its rebill id) for the order of [options]: Init with the customer key
 * as a recurrent payment, then Charge. When the gateway answers that the CVC is needed, [pay]
 * finishes the payment with the card and the CVC through [PaymentByCardProcess] (3-D Secure if asked).
 */
class RecurrentPaymentViewModel(
    private val options: PaymentOptions,
    private val card: Card,
    private val sdk: AcquiringSdk = AcquiringSdk(options),
) : ViewModel() {

    private val _stateFlow = MutableStateFlow<RecurrentPaymentState>(RecurrentPaymentState.Charging)
    val stateFlow: StateFlow<RecurrentPaymentState> = _stateFlow.asStateFlow()

    private val process = PaymentByCardProcess(sdk, viewModelScope)
    private var cvcPaymentId: Long? = null

    init {
        viewModelScope.launch { charge() }
        viewModelScope.launch { process.state.collect(::onProcessState) }
    }

    /** Pays the payment that needs the CVC with the card and [cvc]; a CVC that is not valid marks the field. */
    fun pay(cvc: String) {
        val state = _stateFlow.value as? RecurrentPaymentState.CvcNeeded ?: return
        if (CardValidator.validateSecurityCode(cvc) != true) {
            _stateFlow.value = state.copy(cvcError = true)
            return
        }
        _stateFlow.value = RecurrentPaymentState.Charging
        process.finish(options, state.paymentId, AttachedCard(card.cardId, cvc))
    }

    /** The UI has launched the 3-D Secure screen: show progress until [onThreeDsResult]. */
    fun onThreeDsLaunched() {
        _stateFlow.value = RecurrentPaymentState.Charging
    }

    fun onThreeDsResult(result: ThreeDsLauncher.Result) = process.onThreeDsResult(result)

    private suspend fun charge() {
        var paymentId: Long? = null
        _stateFlow.value = try {
            val init = InitRequest(options.order.amount, options.order.orderId, options.order.description,
                options.customer.customerKey, recurrent = true, email = options.customer.email)
            paymentId = sdk.init(init).paymentId ?: throw AcquiringApiException("7", "Init gave no payment id")
            val status = sdk.charge(ChargeRequest(paymentId, requireNotNull(card.rebillId) { "The card has no rebill id" })).status
            if (status == ResponseStatus.CONFIRMED || status == ResponseStatus.AUTHORIZED) {
                RecurrentPaymentState.Success(paymentId, card.cardId, card.rebillId)
            } else {
                RecurrentPaymentState.Error(AcquiringApiException("1051", "Payment status: $status"), paymentId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: AcquiringApiException) {
            if (e.errorCode == AcquiringApiException.CVC_NEEDED && paymentId != null) {
                cvcPaymentId = paymentId
                RecurrentPaymentState.CvcNeeded(paymentId, card)
            } else {
                RecurrentPaymentState.Error(e, paymentId)
            }
        } catch (e: Exception) {
            RecurrentPaymentState.Error(e, paymentId)
        }
    }

    private fun onProcessState(state: PaymentByCardState) {
        val paymentId = cvcPaymentId ?: return
        _stateFlow.value = when (state) {
            PaymentByCardState.Created -> RecurrentPaymentState.CvcNeeded(paymentId, card)
            is PaymentByCardState.Started -> RecurrentPaymentState.Charging
            is PaymentByCardState.ThreeDsUiNeeded -> RecurrentPaymentState.ThreeDsUiNeeded(state.params)
            is PaymentByCardState.Success ->
                RecurrentPaymentState.Success(state.paymentId, state.cardId ?: card.cardId, state.rebillId ?: card.rebillId)
            is PaymentByCardState.Error -> RecurrentPaymentState.Error(state.throwable, state.paymentId ?: paymentId)
        }
    }
}
