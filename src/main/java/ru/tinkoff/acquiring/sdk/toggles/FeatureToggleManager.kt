package ru.tinkoff.acquiring.sdk.toggles

import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle

/**
 * Answers the SDK's feature toggles.
 */
interface FeatureToggleManager {

    /** The toggle's value: a develop override, a fresh cache, the service, then its default. */
    suspend fun isEnabled(featureToggle: FeatureToggle): Boolean

    /** Loads the toggles from the service and caches them; an empty list when it fails. */
    suspend fun fetchToggles(): List<FeatureToggleValue>

    suspend fun overrideValue(toggle: FeatureToggle, value: Boolean)

    suspend fun clearOverride()

    /** Replaces the context; cached toggles of another context are fetched again. */
    suspend fun updateFeatureToggleContext(modify: (FeatureToggleContext) -> FeatureToggleContext)

    fun setCacheTtl(seconds: Int)

    fun getCacheTtl(): Int

    suspend fun clearCache()

    suspend fun getFeatureToggleValue(featureToggle: FeatureToggle): FeatureToggleValue

    fun getAllToggles(): List<FeatureToggle>

    fun getFeatureToggleContext(): FeatureToggleContext?

    suspend fun getAllTogglesValues(): Map<FeatureToggle, FeatureToggleValue>

    /**
     * What the service evaluates the toggles for.
     */
    data class FeatureToggleContext(
        val terminalKey: String?,
        val sdkVersion: String,
        val appVersion: String?
    ) {
        /** The key stored beside cached toggles. */
        val key: String get() = "$terminalKey|$sdkVersion|$appVersion"
    }
}
