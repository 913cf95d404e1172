package ru.tinkoff.acquiring.sdk.ui.delegate

import ru.tinkoff.acquiring.sdk.redesign.common.carddatainput.CardNumberFormatter
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.CardPaymentSystem
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator

/**
 * Default card data input logic.
 */
internal class CardDataInputDelegateImpl : CardDataInputDelegate {

    override fun validateCardNumberAndGoToNextField(
        cardNumber: String,
        allowGotoNextField: Boolean,
        forceHideError: Boolean,
        isFocused: Boolean,
        updateState: (cardNumber: String, status: Boolean?) -> Unit,
        goToNextField: () -> Unit,
    ) {
        val normalizedCardNumber = CardNumberFormatter.normalize(cardNumber)
        var status = CardValidator.validateCardNumber(normalizedCardNumber)

        // A false result becomes null (no error shown) while the field is focused and the number
        // either resolves to a known payment system or has fewer than 6 digits, and always when
        // forceHideError is set. True and null pass through unchanged.
        if (status == false && (!shouldShowCardNumberError(normalizedCardNumber, isFocused) || forceHideError)) {
            status = null
        }

        // The caller receives the normalized number, not the raw input text.
        updateState(normalizedCardNumber, status)

        // Switching depends only on allowGotoNextField and the number, not on the status just
        // reported.
        if (allowGotoNextField && CardValidator.shouldAutoSwitchFromCardNumber(normalizedCardNumber)) {
            goToNextField()
        }
    }

    override fun validateExpireDateAndFocusNextField(
        expireDate: String,
        allowGoToNextField: Boolean,
        isFocused: Boolean,
        updateState: (date: String, status: Boolean?) -> Unit,
        goToNextField: () -> Unit,
    ) {
        var status = CardValidator.validateExpireDate(expireDate, false)

        // Hide the error while the field is focused.
        if (status == false && !shouldShowExpireDateError(isFocused)) {
            status = null
        }

        updateState(expireDate, status)

        // Moves on once the text is exactly 5 characters, whether or not the date passed
        // validation.
        if (allowGoToNextField && shouldGoToNextFieldFromExpireDate(expireDate)) {
            goToNextField()
        }
    }

    override fun validateCvc(
        cvc: String,
        isFocused: Boolean,
        updateState: (cvc: String, status: Boolean?) -> Unit,
    ) {
        val isValid = CardValidator.validateSecurityCode(cvc)

        // Hide the error while the field is focused.
        val status = if (isValid == false && !shouldShowCvcError(cvc, isFocused)) {
            null
        } else {
            isValid
        }

        updateState(cvc, status)
    }

    override fun onCardScanned(
        cardNumber: String?,
        expireDate: String?,
        updateState: (cardNumber: String?, expireDate: String?) -> Unit,
        requestExpireDateFocus: () -> Unit,
        requestCvcFocus: () -> Unit,
    ) {
        // State is updated before focus moves, so the newly focused field already sees the scanned
        // values.
        updateState(cardNumber, expireDate)

        // Focus the expire date if it wasn't scanned, otherwise the cvc.
        if (expireDate.isNullOrBlank()) {
            requestExpireDateFocus()
        } else {
            requestCvcFocus()
        }
    }

    /**
     * We show the card number "error" only after the card input focus is lost;
     * Another reason to show an error is an unknown payment system with at least 6 digits of input.
     */
    private fun shouldShowCardNumberError(normalizedCardNumber: String, isFocused: Boolean): Boolean {
        // Once focus is lost, any invalid number is shown as an error.
        if (!isFocused) return true

        val paySystem = CardPaymentSystem.resolve(normalizedCardNumber)
        val length = normalizedCardNumber.length
        // For example, 6 digits with no recognised payment system show an error while typing, but
        // 5 such digits do not.
        return paySystem == CardPaymentSystem.UNKNOWN && length >= 6
    }

    private fun shouldGoToNextFieldFromExpireDate(expireDate: String): Boolean {
        return expireDate.length == 5
    }

    /**
     * We show the card cvc "error" only after the card cvc
     * input focus is lost;
     */
    private fun shouldShowCvcError(cvc: String, isFocused: Boolean): Boolean {
        return !isFocused
    }

    /**
     * We show the card expire date "error" only after the card expire date
     * input focus is lost;
     */
    private fun shouldShowExpireDateError(isFocused: Boolean): Boolean {
        return !isFocused
    }
}
