/*
 * Checks CardDataInputDelegateImpl's card number, expiry and CVC validation by recording the
 * status each check passes to its callback and whether it calls the move-to-next-field callback. A
 * null status means no error or success was reported yet.
 */
package ru.tinkoff.acquiring.sdk.ui.delegate

import org.junit.Assert.assertEquals
import org.junit.Test

class CardDataInputDelegateImplTest {

    private val delegate = CardDataInputDelegateImpl()

    /** Returns the reported status and whether focus moved on. */
    private fun cardNumber(number: String, isFocused: Boolean): Pair<Boolean?, Boolean> {
        // Stays null when the delegate never calls back, so (null, false) means nothing shown and
        // focus unchanged.
        var status: Boolean? = null
        var next = false
        delegate.validateCardNumberAndGoToNextField(number, true, false, isFocused, { _, s -> status = s }) { next = true }
        return status to next
    }

    private fun expireDate(date: String, isFocused: Boolean): Pair<Boolean?, Boolean> {
        var status: Boolean? = null
        var next = false
        delegate.validateExpireDateAndFocusNextField(date, true, isFocused, { _, s -> status = s }) { next = true }
        return status to next
    }

    @Test
    fun `valid Visa, Mastercard and Mir numbers move focus to the expiry`() {
        // Numbers come both spaced and unspaced, so both forms must pass; each assert names the
        // failing number.
        listOf("4111 1111 1111 1111", "5555555555554444", "2221000000000009", "2200 0000 0000 0004").forEach {
            assertEquals(it, true to true, cardNumber(it, isFocused = true))
        }
    }

    @Test
    fun `invalid number shows its error when focus leaves, or at once for 6 digits of no system`() {
        assertEquals(null to false, cardNumber("4111111111111112", isFocused = true))
        assertEquals(false to false, cardNumber("4111111111111112", isFocused = false))
        // Five digits of an unknown prefix report nothing while focused, but six report false at
        // once.
        assertEquals(null to false, cardNumber("99999", isFocused = true))
        assertEquals(false to false, cardNumber("999999", isFocused = true))
    }

    @Test
    fun `past expiry shows an error when focus leaves, a future one moves to the CVC`() {
        assertEquals(null, expireDate("12/20", isFocused = true).first)
        assertEquals(false, expireDate("12/20", isFocused = false).first)
        // Month 13 fails although its year is in the future.
        assertEquals(false, expireDate("13/40", isFocused = false).first)
        assertEquals(true to true, expireDate("12/40", isFocused = true))
    }

    @Test
    fun `two-digit CVC shows an error when focus leaves`() {
        // Starts as true so the first assert proves the callback ran and set false; the second
        // shows a later valid CVC overwrites it.
        var status: Boolean? = true
        delegate.validateCvc("12", isFocused = false) { _, s -> status = s }
        assertEquals(false, status)
        delegate.validateCvc("123", isFocused = false) { _, s -> status = s }
        assertEquals(true, status)
    }
}
