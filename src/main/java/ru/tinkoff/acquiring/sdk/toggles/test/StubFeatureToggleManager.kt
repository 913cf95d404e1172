/*
 * Provides a test double for the toggle manager in which isEnabled answers by calling the checker
 * lambda passed to the constructor, with no storage, network or shared state behind it. The class
 * is open, so a test can subclass it and override the other members it needs.
 */
package ru.tinkoff.acquiring.sdk.toggles.test

import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleManager
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleValue
import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle

/**
 * Заглушка для тестирования. Значения тогглов задаются чекером, переданным в конструктор,
 * который определяет значение каждого тоггла. Если чекер вернул null, [isEnabled] бросает исключение.
 *
 * Например, можно проверять наименование тоггла:
 * StubFeatureToggleManager { feature ->
 *  feature.path.startsWith("context")
 * }
 */
open class StubFeatureToggleManager(private val checker: (FeatureToggle) -> Boolean?) : FeatureToggleManager {


    /**
     * A non-null checker result is returned as is, and null makes error() throw
     * IllegalStateException with the toggle in its message, so a test fails on any toggle its
     * checker does not cover. With the KDoc example, a toggle whose path starts with "context" is
     * enabled and any other is disabled, and that checker never returns null.
     */
    override suspend fun isEnabled(featureToggle: FeatureToggle): Boolean =
            checker.invoke(featureToggle) ?: error("Значение тоггла $featureToggle не определено")

    override suspend fun fetchToggles(): List<FeatureToggleValue> =
            TODO("Not yet implemented")

    override suspend fun overrideValue(toggle: FeatureToggle, value: Boolean) =
            TODO("Not yet implemented")

    override suspend fun clearOverride() =
            TODO("Not yet implemented")

    override suspend fun updateFeatureToggleContext(modify: (FeatureToggleManager.FeatureToggleContext) -> FeatureToggleManager.FeatureToggleContext) =
            TODO("Not yet implemented")

    override fun setCacheTtl(seconds: Int) =
            TODO("Not yet implemented")

    override fun getCacheTtl(): Int =
            TODO("Not yet implemented")

    override suspend fun clearCache() =
            TODO("Not yet implemented")

    override suspend fun getFeatureToggleValue(featureToggle: FeatureToggle): FeatureToggleValue =
            TODO("Not yet implemented")

    override fun getAllToggles(): List<FeatureToggle> =
            TODO("Not yet implemented")

    override fun getFeatureToggleContext(): FeatureToggleManager.FeatureToggleContext? =
            TODO("Not yet implemented")

    override suspend fun getAllTogglesValues(): Map<FeatureToggle, FeatureToggleValue> =
            TODO("Not yet implemented")
}
