package ru.tinkoff.acquiring.sdk.toggles

/**
 * A toggle's value as the service, a cache or a develop override gives it; Gson stores it on disk.
 *
 * @param path the toggle's path, as [ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle.path]
 * @param stringValue the value of a string toggle
 * @param value the value of a boolean toggle
 * @param jsonValue a value of another kind; the service's answer never fills it
 * @param dcoAppliedStatus the service's status of the applied value
 * @param source where the value came from
 */
data class FeatureToggleValue(
    val path: String,
    val stringValue: String? = null,
    val value: Boolean? = null,
    val jsonValue: String? = null,
    val dcoAppliedStatus: String? = null,
    val source: Source = Source.SERVER
)
