package ru.tinkoff.acquiring.sdk.ui.delegate

/**
 * Validation and focus rules of the card data input fields (number, expiry, CVC).
 *
 * A status given to `updateState` is `true` for valid input, `false` for an error to show and
 * `null` for no verdict to show (empty input, or an error hidden while the user is typing).
 */
internal interface CardDataInputDelegate {

    /**
     * Validates [cardNumber] and calls [goToNextField] once it is a complete, valid number and
     * [allowGotoNextField] is set.
     */
    fun validateCardNumberAndGoToNextField(
        cardNumber: String,
        allowGotoNextField: Boolean,
        forceHideError: Boolean,
        isFocused: Boolean,
        updateState: (cardNumber: String, status: Boolean?) -> Unit,
        goToNextField: () -> Unit,
    )

    /**
     * Validates [expireDate] (MM/YY) and calls [goToNextField] once it is fully typed and
     * [allowGoToNextField] is set.
     */
    fun validateExpireDateAndFocusNextField(
        expireDate: String,
        allowGoToNextField: Boolean,
        isFocused: Boolean,
        updateState: (date: String, status: Boolean?) -> Unit,
        goToNextField: () -> Unit,
    )

    /**
     * Validates [cvc].
     */
    fun validateCvc(
        cvc: String,
        isFocused: Boolean,
        updateState: (cvc: String, status: Boolean?) -> Unit,
    )

    /**
     * Puts a scanned card's data into the fields and focuses the first field still to fill.
     */
    fun onCardScanned(
        cardNumber: String?,
        expireDate: String?,
        updateState: (cardNumber: String?, expireDate: String?) -> Unit,
        requestExpireDateFocus: () -> Unit,
        requestCvcFocus: () -> Unit,
    )
}
