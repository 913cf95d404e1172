package ru.tinkoff.acquiring.sdk.redesign.sbp.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.common.awaitPaid
import ru.tinkoff.acquiring.sdk.redesign.sbp.SbpBank
import ru.tinkoff.acquiring.sdk.redesign.sbp.SbpBankDirectory
import ru.tinkoff.acquiring.sdk.requests.GetQrRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest

/** What the bank list screen shows. */
sealed interface SbpPaymentState {
    /** The bank directory is loading: the shimmer. */
    data object Loading : SbpPaymentState
    /** The banks whose app is installed. */
    data class Banks(val banks: List<SbpBank>) : SbpPaymentState
    /** No bank app is installed: the flow opens the "no banks" screen. */
    data object NoBanks : SbpPaymentState
    data class LoadError(val throwable: Throwable) : SbpPaymentState
    /** The payment runs on the gateway, or waits to be paid in the bank's app. */
    data class Started(val paymentId: Long? = null) : SbpPaymentState
    data class Success(val paymentId: Long) : SbpPaymentState
    data class Error(val throwable: Throwable, val paymentId: Long? = null) : SbpPaymentState
}

/** The payment link of [paymentId] for the app of [packageName]. */
data class SbpBankLink(val paymentId: Long, val link: String, val packageName: String)

/**
 * The SBP bank list: loads the directory's banks with an installed app; [pay] starts the payment,
 * hands its SBP link out through [links] and follows the payment's status to success or failure.
 */
class SbpPaymentViewModel(
    private val options: PaymentOptions,
    private val directory: SbpBankDirectory
) : ViewModel() {

    private val sdk = AcquiringSdk(options)
    private val _state = MutableStateFlow<SbpPaymentState>(SbpPaymentState.Loading)
    val state: StateFlow<SbpPaymentState> = _state
    private val linkChannel = Channel<SbpBankLink>(Channel.BUFFERED)
    val links = linkChannel.receiveAsFlow()

    init {
        loadBanks()
    }

    fun loadBanks() {
        _state.value = SbpPaymentState.Loading
        viewModelScope.launch {
            _state.value = try {
                val banks = directory.installed(directory.load())
                if (banks.isEmpty()) SbpPaymentState.NoBanks else SbpPaymentState.Banks(banks)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SbpPaymentState.LoadError(e)
            }
        }
    }

    fun pay(bank: SbpBank) {
        val packageName = bank.packageName ?: return
        _state.value = SbpPaymentState.Started()
        viewModelScope.launch {
            var paymentId: Long? = null
            try {
                val id = checkNotNull(sdk.init(InitRequest(options)).paymentId) { "Init: no payment id" }
                paymentId = id
                val link = checkNotNull(sdk.getQr(GetQrRequest(id)).data) { "GetQr: no link" }
                _state.value = SbpPaymentState.Started(id)
                linkChannel.send(SbpBankLink(id, link, packageName))
                sdk.awaitPaid(id)
                _state.value = SbpPaymentState.Success(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.value = SbpPaymentState.Error(e, paymentId)
            }
        }
    }
}
