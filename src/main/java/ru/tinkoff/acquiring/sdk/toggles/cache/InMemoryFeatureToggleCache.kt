/*
 * Keeps the last toggle list, creation date and context key in instance fields. setFeatureToggles
 * replaces all three at once, clear resets them to null, and the getters return what was last
 * stored.
 */
package ru.tinkoff.acquiring.sdk.toggles.cache

import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleValue
import ru.tinkoff.acquiring.sdk.toggles.Source
import java.util.Date

open class InMemoryFeatureToggleCache : FeatureToggleCache {
    private var toggles: List<FeatureToggleValue>? = null
    private var createDate: Date? = null
    private var featureToggleContextKey: String? = null

    override suspend fun getFeatureToggles(): List<FeatureToggleValue>? {
        return toggles
    }

    override suspend fun setFeatureToggles(toggles: List<FeatureToggleValue>?, createDate: Date, contextKey: String?) {
        // Each stored item is a copy with its source set to Source.CACHE_MEMORY, so readers can
        // tell cached values apart. A null list stays null.
        this.toggles = toggles?.map { item -> item.copy(source = Source.CACHE_MEMORY) }
        this.createDate = createDate
        this.featureToggleContextKey = contextKey
    }

    override suspend fun getCreateDate(): Date? {
        return createDate
    }

    override suspend fun clear() {
        toggles = null
        createDate = null
        featureToggleContextKey = null
    }

    override suspend fun getFeatureToggleContextKey(): String? {
        // Returns an empty string instead of null before any set, after clear, or when the stored
        // key was null.
        return featureToggleContextKey ?: ""
    }
}
