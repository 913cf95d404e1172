/*
 * Declares a suspendable store for a toggle list, its creation date and a context key, which
 * setFeatureToggles writes together and clear empties.
 */
package ru.tinkoff.acquiring.sdk.toggles.cache

import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleValue
import java.util.Date

interface FeatureToggleCache {
    suspend fun getFeatureToggles(): List<FeatureToggleValue>?
    suspend fun setFeatureToggles(toggles: List<FeatureToggleValue>?, createDate: Date, contextKey: String?)
    suspend fun getCreateDate(): Date?
    suspend fun clear()
    suspend fun getFeatureToggleContextKey(): String?
}
