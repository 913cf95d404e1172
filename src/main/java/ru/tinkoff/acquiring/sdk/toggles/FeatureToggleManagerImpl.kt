package ru.tinkoff.acquiring.sdk.toggles

import android.content.Context
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import ru.tinkoff.acquiring.sdk.toggles.cache.FeatureToggleCache
import ru.tinkoff.acquiring.sdk.toggles.cache.InMemoryFeatureToggleCache
import ru.tinkoff.acquiring.sdk.toggles.cache.PersistenceFeatureToggleCache
import ru.tinkoff.acquiring.sdk.toggles.develop.OverrideStorage
import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle

/**
 * Joins [FeatureToggleApi], the memory and disk caches, the develop overrides of
 * [OverrideStorage] and the device id of [DeviceIdProviderImpl].
 *
 * A value comes from a develop override first, then from a cache that is younger than the TTL
 * and was stored for the current context, then from the service, then from the toggle's default.
 * When the system property [TOGGLES_URL_PROPERTY] is set, requests go to that base URL instead of
 * the service's host.
 */
class FeatureToggleManagerImpl(
    context: Context,
    featureToggleContext: FeatureToggleManager.FeatureToggleContext
) : FeatureToggleManager {

    private val gson = Gson()
    private val api = FeatureToggleApi(createClient(), gson)
    private val deviceIdProvider: DeviceIdProvider = DeviceIdProviderImpl(context)
    private val overrideStorage = OverrideStorage(context, gson)
    private val caches: List<FeatureToggleCache> =
        listOf(InMemoryFeatureToggleCache(), PersistenceFeatureToggleCache(context, gson))

    @Volatile
    private var toggleContext = featureToggleContext

    @Volatile
    private var cacheTtlSeconds = DEFAULT_CACHE_TTL_SECONDS

    override suspend fun isEnabled(featureToggle: FeatureToggle): Boolean =
        getFeatureToggleValue(featureToggle).value ?: featureToggle.defaultValue

    override suspend fun fetchToggles(): List<FeatureToggleValue> {
        val ctx = toggleContext
        val toggles = withContext(Dispatchers.IO) {
            api.loadFeatureToggles(ctx.terminalKey, ctx.sdkVersion, deviceIdProvider.getDeviceId(), ctx.appVersion)
        } ?: return emptyList()
        val now = Date()
        caches.forEach { it.setFeatureToggles(toggles, now, ctx.key) }
        return toggles
    }

    override suspend fun overrideValue(toggle: FeatureToggle, value: Boolean) =
        withContext(Dispatchers.IO) { overrideStorage.setFeatureToggleValue(toggle, value) }

    override suspend fun clearOverride() = overrideStorage.clear()

    override suspend fun updateFeatureToggleContext(
        modify: (FeatureToggleManager.FeatureToggleContext) -> FeatureToggleManager.FeatureToggleContext
    ) {
        toggleContext = modify(toggleContext)
    }

    override fun setCacheTtl(seconds: Int) {
        cacheTtlSeconds = seconds
    }

    override fun getCacheTtl(): Int = cacheTtlSeconds

    override suspend fun clearCache() = caches.forEach { it.clear() }

    override suspend fun getFeatureToggleValue(featureToggle: FeatureToggle): FeatureToggleValue {
        overrideStorage.getFeatureToggles()?.find { it.path == featureToggle.path }?.let { return it }
        val toggles = freshCachedToggles() ?: fetchToggles()
        return toggles.find { it.path == featureToggle.path }
            ?: FeatureToggleValue(featureToggle.path, value = featureToggle.defaultValue, source = Source.DEFAULT)
    }

    override fun getAllToggles(): List<FeatureToggle> = FeatureToggle.entries

    override fun getFeatureToggleContext(): FeatureToggleManager.FeatureToggleContext = toggleContext

    override suspend fun getAllTogglesValues(): Map<FeatureToggle, FeatureToggleValue> =
        getAllToggles().associateWith { getFeatureToggleValue(it) }

    /** The toggles of the first cache that holds them for this context within the TTL. */
    private suspend fun freshCachedToggles(): List<FeatureToggleValue>? {
        val now = System.currentTimeMillis()
        for (cache in caches) {
            val created = cache.getCreateDate() ?: continue
            if (created.time + cacheTtlSeconds * 1000L <= now) continue
            if (cache.getFeatureToggleContextKey() != toggleContext.key) continue
            return cache.getFeatureToggles() ?: continue
        }
        return null
    }

    companion object {
        /** System property with a base URL (e.g. `http://localhost:8080`) that replaces the service's host. */
        const val TOGGLES_URL_PROPERTY = "acquiring.toggles.url"

        const val DEFAULT_CACHE_TTL_SECONDS = 60 * 60

        private fun createClient() = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val base = System.getProperty(TOGGLES_URL_PROPERTY)?.toHttpUrl()
                    ?: return@addInterceptor chain.proceed(request)
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }
}
