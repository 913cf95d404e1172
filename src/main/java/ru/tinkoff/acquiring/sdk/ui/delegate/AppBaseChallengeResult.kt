package ru.tinkoff.acquiring.sdk.ui.delegate

/**
 * How a 3-D Secure 2 challenge inside the app ended.
 */
sealed interface AppBaseChallengeResult {

    /** The buyer went through the challenge; the gateway has the outcome. */
    data object Success : AppBaseChallengeResult

    /** The buyer left the challenge. */
    data object Cancelled : AppBaseChallengeResult

    /** The challenge ran out of time. */
    class TimeOut(val error: Throwable) : AppBaseChallengeResult

    /** The challenge failed. */
    class Error(val error: Throwable) : AppBaseChallengeResult
}
