package ru.tinkoff.acquiring.sdk.toggles.toggles

/**
 * The toggles that the SDK reads.
 *
 * @param path the toggle's path on the toggle service
 * @param defaultValue the value used when neither an override, a cache nor the service has one
 */
enum class FeatureToggle(val path: String, val defaultValue: Boolean) {
    /** The new card payment screens (`openPaymentByNewCard` / `openPaymentBySavedCard`). */
    NEW_CARD_VIEW("asdk/Android/newCardView", false)
}
