/*
 * Keeps developer overrides of feature toggles as one JSON list under a single key in a private
 * SharedPreferences file. setFeatureToggleValue tags an entry with the develop source and passes
 * it to setFeatureToggle, which reads the stored list, swaps in the entry and rewrites the whole
 * list. getFeatureToggles decodes the list back, and clear removes the key.
 */
package ru.tinkoff.acquiring.sdk.toggles.develop

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleValue
import ru.tinkoff.acquiring.sdk.toggles.Source
import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle

class OverrideStorage(
    context: Context,
    private val gson: Gson
) {
    private val sharedPreferences = context.getSharedPreferences(SHARED_PREF_FEATURE_TOGGLE, Context.MODE_PRIVATE)

    fun getFeatureToggles(): List<FeatureToggleValue>? {
        val jsonString = sharedPreferences.getString(FEATURES_KEY, null) ?: return null
        // The parameterized type keeps the element class despite erasure, so Gson builds
        // FeatureToggleValue objects instead of generic maps.
        val type = TypeToken.getParameterized(List::class.java, FeatureToggleValue::class.java).type
        return gson.fromJson<List<FeatureToggleValue>>(jsonString, type)
    }

    private fun setFeatureToggles(toggles: List<FeatureToggleValue>) {
        // commit writes synchronously, so a read right after this sees the new list.
        sharedPreferences.edit()
            .also { editor ->
                editor.putString(FEATURES_KEY, gson.toJson(toggles))
            }
            .commit()
    }

    // Replaces any stored value with the same path by the given one
    private fun setFeatureToggle(featureToggleValue: FeatureToggleValue) {
        // The replaced entry moves to the end, so stored [a=true, b=false] plus a=false gives
        // [b=false, a=false]. The elvis fallback runs only when nothing was stored, because the
        // second let always yields Unit.
        getFeatureToggles()
                ?.let { storedPrefs ->
                    storedPrefs.toMutableList().apply {
                        removeAll { featureToggle ->
                            featureToggle.path == featureToggleValue.path
                        }
                        add(featureToggleValue)
                    }
                }
                ?.let { actualPrefs ->
                    setFeatureToggles(actualPrefs)
                }
                ?: setFeatureToggles(listOf(featureToggleValue))
    }

    suspend fun clear() {
        // commit blocks, so the removal runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            sharedPreferences.edit()
                .also { editor ->
                    editor.remove(FEATURES_KEY)
                }
                .commit()
        }
    }

    fun setFeatureToggleValue(toggle: FeatureToggle, value: Boolean) {
        val featureToggleValue = FeatureToggleValue(
            path = toggle.path,
            value = value,
            source = Source.DEVELOP
        )
        setFeatureToggle(featureToggleValue)
    }

    companion object {
        private const val SHARED_PREF_FEATURE_TOGGLE = "develop_toggles"
        private const val FEATURES_KEY = "features_key"
    }

}
