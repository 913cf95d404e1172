package ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators

import ru.tinkoff.acquiring.sdk.ui.customview.editcard.CardPaymentSystem
import java.util.Calendar

/**
 * Validation of the card fields. Each validator returns `null` for empty input (nothing to judge).
 */
internal object CardValidator {

    private val expireDateRegex = Regex("""(\d{2})/(\d{2})""")
    private val securityCodeRegex = Regex("""\d{3}""")

    /**
     * Returns whether the normalized [cardNumber] has a length that its payment system allows and
     * passes the Luhn check; a number of an unknown system is never valid.
     */
    fun validateCardNumber(cardNumber: String): Boolean? {
        if (cardNumber.isEmpty()) return null
        if (cardNumber.length !in CardPaymentSystem.resolve(cardNumber).allowedLengths) return false
        return isLuhnValid(cardNumber)
    }

    /**
     * Returns whether [expireDate] is MM/YY with a month of 1-12 and, unless [allowExpired] is set,
     * not before the current month.
     */
    fun validateExpireDate(expireDate: String, allowExpired: Boolean): Boolean? {
        if (expireDate.isEmpty()) return null
        val match = expireDateRegex.matchEntire(expireDate) ?: return false
        val month = match.groupValues[1].toInt()
        val year = 2000 + match.groupValues[2].toInt()
        if (month !in 1..12) return false
        if (allowExpired) return true
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    /**
     * Returns whether [securityCode] is exactly 3 digits.
     */
    fun validateSecurityCode(securityCode: String): Boolean? {
        if (securityCode.isEmpty()) return null
        return securityCodeRegex.matches(securityCode)
    }

    /**
     * Returns whether the normalized [cardNumber] is complete and valid, so focus may move on.
     * Shorter valid numbers (e.g. 13-digit Visa) don't switch, as they may be the start of a
     * 16-digit one; the user leaves the field himself.
     */
    fun shouldAutoSwitchFromCardNumber(cardNumber: String): Boolean =
        cardNumber.length >= COMMON_CARD_NUMBER_LENGTH && validateCardNumber(cardNumber) == true

    private const val COMMON_CARD_NUMBER_LENGTH = 16

    private fun isLuhnValid(number: String): Boolean {
        val sum = number.reversed().mapIndexed { index, char ->
            val digit = char - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }
}
