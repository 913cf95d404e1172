package ru.tinkoff.acquiring.sdk.exceptions

/**
 * The gateway answered a call with a non-zero error code: [errorCode] and its message reach the
 * caller here.
 */
class AcquiringApiException(
    val errorCode: String,
    message: String?,
    val details: String? = null
) : Exception(message) {

    companion object {
        /** Charge: the saved card needs its CVC; finish the payment with the card and the CVC. */
        const val CVC_NEEDED = "104"
    }
}
