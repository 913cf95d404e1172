package ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.UpdateCardPayStateLambda
import ru.tinkoff.acquiring.sdk.redesign.payment.model.CardChosenModel
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardProcess
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator

/**
 * The card pay component of the main form: the chosen saved card with its CVC and the receipt
 * e-mail, combined by [UpdateCardPayStateLambda] into [state], and the payment with that card.
 */
internal class MainFormInputCardViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val options: PaymentOptions = checkNotNull(savedStateHandle[MainPaymentFormActivity.EXTRA_OPTIONS])

    private val process = PaymentByCardProcess(AcquiringSdk(options), viewModelScope)

    /** The payment with the chosen card. */
    val paymentState: StateFlow<PaymentByCardState> = process.state

    private val chosenCard = MutableStateFlow<CardChosenModel?>(null)
    private val email = MutableStateFlow(options.customer.email)

    /** The chosen card with its CVC, and the e-mail for the receipt (null: no receipt). */
    val state: StateFlow<Pair<CardChosenModel, String?>?> =
        combine(chosenCard.filterNotNull(), email, UpdateCardPayStateLambda())
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Chooses [card] unless it is already chosen (which keeps its CVC). */
    fun chooseCard(card: Card) {
        if (chosenCard.value?.card != card) chosenCard.value = CardChosenModel(card)
    }

    fun setCvc(cvc: String) {
        chosenCard.value = chosenCard.value?.copy(cvc = cvc)
    }

    /** Sets the receipt e-mail; null or blank sends no receipt. */
    fun setEmail(value: String?) {
        email.value = value?.trim()?.takeIf { it.isNotEmpty() }
    }

    /** Pays with the chosen card and its CVC; false (nothing starts) while the CVC is incomplete. */
    fun pay(): Boolean {
        val (chosen, receiptEmail) = state.value ?: return false
        val cvc = chosen.cvc.orEmpty()
        if (CardValidator.validateSecurityCode(cvc) != true) return false
        process.start(options, AttachedCard(chosen.card.cardId, cvc), receiptEmail)
        return true
    }

    fun onThreeDsResult(result: ThreeDsLauncher.Result) = process.onThreeDsResult(result)
}
