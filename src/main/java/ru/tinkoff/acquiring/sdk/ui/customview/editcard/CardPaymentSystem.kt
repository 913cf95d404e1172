package ru.tinkoff.acquiring.sdk.ui.customview.editcard

/**
 * Card payment systems with the card number lengths that each allows.
 */
enum class CardPaymentSystem(val allowedLengths: Set<Int>) {
    VISA(setOf(13, 16, 19)),
    MASTERCARD(setOf(16)),
    MIR((16..19).toSet()),
    MAESTRO((12..19).toSet()),
    UNION_PAY((16..19).toSet()),

    /** Not (yet) recognised from the leading digits: no length is valid. */
    UNKNOWN(emptySet());

    companion object {

        /**
         * Resolves the payment system from the leading digits of a normalized [number].
         */
        fun resolve(number: String): CardPaymentSystem {
            val prefix2 = number.take(2).toIntOrNull() ?: -1
            val prefix4 = if (number.length >= 4) number.take(4).toInt() else -1
            // Checked in this order, so UnionPay's 62 is taken out of Maestro's 56-69; the other ranges do not overlap.
            return when {
                number.startsWith("4") -> VISA
                prefix4 in 2200..2204 -> MIR
                prefix2 in 51..55 || prefix4 in 2221..2720 -> MASTERCARD
                prefix2 == 62 -> UNION_PAY
                prefix2 == 50 || prefix2 in 56..69 -> MAESTRO
                else -> UNKNOWN
            }
        }
    }
}
