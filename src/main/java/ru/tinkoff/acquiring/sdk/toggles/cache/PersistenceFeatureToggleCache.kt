/*
 * Keeps feature toggles in a private SharedPreferences file as a Gson JSON list, alongside the
 * cache creation time in milliseconds and an optional context key. Every read and write runs on
 * Dispatchers.IO. Writes use commit, so they finish before the suspend call returns.
 */
package ru.tinkoff.acquiring.sdk.toggles.cache

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.tinkoff.acquiring.sdk.toggles.FeatureToggleValue
import ru.tinkoff.acquiring.sdk.toggles.Source

internal open class PersistenceFeatureToggleCache(context: Context, private val gson: Gson) :
    FeatureToggleCache {

    private val sharedPreferences =
        context.getSharedPreferences(SHARED_PREF_FEATURE_TOGGLE, Context.MODE_PRIVATE)

    override suspend fun getFeatureToggles(): List<FeatureToggleValue>? =
        withContext(Dispatchers.IO) {
            sharedPreferences.getString(FEATURES_KEY, null)
                ?.run {
                    val type = TypeToken.getParameterized(
                        MutableList::class.java, FeatureToggleValue::class.java
                    ).type
                    // The safe cast yields null rather than throwing if the parsed value is not a
                    // List.
                    gson.fromJson<Any?>(this, type) as? List<FeatureToggleValue>
                }
        }

    override suspend fun setFeatureToggles(
        toggles: List<FeatureToggleValue>?,
        createDate: Date,
        contextKey: String?
    ) {
        withContext(Dispatchers.IO) {
            // Saved toggles are marked CACHE_DISK, so later reads report the disk cache as their
            // source; a null list stays null.
            val fileToggles = toggles?.map { it.copy(source = Source.CACHE_DISK) }
            sharedPreferences.edit(commit = true) {
                putString(FEATURES_KEY, gson.toJson(fileToggles))
                putLong(CREATE_DATE_KEY, createDate.time)
                // A null key removes any earlier key, so a stale context is never paired with
                // newly saved toggles.
                if (contextKey == null) {
                    remove(CONTEXT_KEY)
                } else {
                    putString(CONTEXT_KEY, contextKey)
                }
            }
        }
    }

    override suspend fun getCreateDate(): Date? = withContext(Dispatchers.IO) {
        sharedPreferences
            .getLong(CREATE_DATE_KEY, 0L)
            .takeIf { it != 0L }
            ?.let { Date(it) }
    }

    override suspend fun clear() = withContext(Dispatchers.IO) {
        // All three keys go in one commit, so toggles, date and context key are cleared together.
        sharedPreferences.edit(commit = true) {
            remove(FEATURES_KEY)
            remove(CREATE_DATE_KEY)
            remove(CONTEXT_KEY)
        }
    }


    override suspend fun getFeatureToggleContextKey(): String? = withContext(Dispatchers.IO) {
        sharedPreferences.getString(CONTEXT_KEY, null)
    }


    companion object {
        private const val SHARED_PREF_FEATURE_TOGGLE = "toggle_cache"
        private const val FEATURES_KEY = "features_key"
        private const val CREATE_DATE_KEY = "create_date_key"
        private const val CONTEXT_KEY = "context_key"
    }
}
