package ru.tinkoff.acquiring.sdk.toggles

/**
 * Where a [FeatureToggleValue] came from.
 */
enum class Source {
    /** The toggle service's answer. */
    SERVER,
    CACHE_MEMORY,
    CACHE_DISK,
    /** A develop override of [ru.tinkoff.acquiring.sdk.toggles.develop.OverrideStorage]. */
    DEVELOP,
    /** The toggle's own default, when no other source has it. */
    DEFAULT
}
