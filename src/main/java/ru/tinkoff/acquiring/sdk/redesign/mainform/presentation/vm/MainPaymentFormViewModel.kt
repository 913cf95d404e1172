package ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.enums.CardStatus
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormFragmentDirections
import ru.tinkoff.acquiring.sdk.requests.GetCardListRequest
import ru.tinkoff.acquiring.sdk.responses.PayMethod
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleManager
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleManagerImpl
import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle

/**
 * The main payment form: loads the terminal's payment methods and the customer's saved cards, and
 * leads to each method's flow through [navigation]. The options come from the activity's Intent
 * ([MainPaymentFormActivity.EXTRA_OPTIONS]), which the default factory puts into the handle.
 */
internal class MainPaymentFormViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    val options: PaymentOptions = checkNotNull(savedStateHandle[MainPaymentFormActivity.EXTRA_OPTIONS])
    private val sdk = AcquiringSdk(options)
    private val toggles = FeatureToggleManagerImpl(
        application,
        FeatureToggleManager.FeatureToggleContext(options.terminalKey, SDK_VERSION, null)
    )

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    private val _navigation = Channel<NavDirections>(Channel.BUFFERED)

    /** Directions to the flows the user picks; the form's screen navigates with them. */
    val navigation: Flow<NavDirections> = _navigation.receiveAsFlow()

    init {
        load()
    }

    /** Loads the terminal's methods and, for a customer, the saved card to pay with. */
    fun load() {
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = runCatching {
                val customerKey = options.customer.customerKey
                val cards = customerKey?.let { async { sdk.getCardList(GetCardListRequest(it)).cardList } }
                val methods = sdk.getTerminalPayMethods().paymethods
                val active = cards?.await().orEmpty().filter { it.status == CardStatus.ACTIVE }
                val card = active.find { it.cardId == options.features.selectedCardId } ?: active.firstOrNull()
                State.Content(methods.any { it.payMethod == PayMethod.CARD }, card, secondaries(methods, card != null))
            }.getOrElse { State.Error(it) }
        }
    }

    /** Opens card payment (the primary action without a saved card). */
    fun toPayByCard() {
        viewModelScope.launch {
            val newCardView = toggles.isEnabled(FeatureToggle.NEW_CARD_VIEW)
            _navigation.send(MainPaymentFormFragmentDirections.openPaymentByCard(options, newCardView))
        }
    }

    fun toSbp() = navigate(MainPaymentFormFragmentDirections.openPayBySbp(options))

    fun toMirPay() = navigate(MainPaymentFormFragmentDirections.openPayByMirPay(options))

    /**
     * Opens TPay with the version the terminal offers.
     * @param isPrimary whether the primary action asked for it rather than a secondary item
     */
    fun toTpay(isPrimary: Boolean) {
        val tpay = (_state.value as? State.Content)?.secondaries?.filterIsInstance<Secondary.Tpay>()?.firstOrNull()
            ?: return
        navigate(MainPaymentFormFragmentDirections.openPayByTpay(options, tpay.version))
    }

    private fun navigate(directions: NavDirections) {
        _navigation.trySend(directions)
    }

    /** The methods shown as list items: card payment joins them, last, when a saved card is primary. */
    private fun secondaries(methods: List<PayMethod>, hasCard: Boolean) = methods.mapNotNull {
        when (it.payMethod) {
            PayMethod.SBP -> Secondary.Sbp
            PayMethod.TPAY -> it.version?.let(Secondary::Tpay)
            PayMethod.MIR_PAY -> Secondary.MirPay
            PayMethod.CARD -> Secondary.Card.takeIf { hasCard }
            else -> null
        }
    }.sortedBy { it == Secondary.Card }

    sealed interface State {
        data object Loading : State

        /**
         * @param cardOffered whether the terminal takes cards (the primary action or the card pay component)
         * @param card the saved card to pay with, if the customer has one
         */
        data class Content(val cardOffered: Boolean, val card: Card?, val secondaries: List<Secondary>) : State

        data class Error(val throwable: Throwable) : State
    }

    sealed interface Secondary {
        data object Sbp : Secondary
        data class Tpay(val version: String) : Secondary
        data object MirPay : Secondary
        data object Card : Secondary
    }

    companion object {
        /** The SDK version the feature toggles are asked for. */
        const val SDK_VERSION = "1.0"
    }
}
