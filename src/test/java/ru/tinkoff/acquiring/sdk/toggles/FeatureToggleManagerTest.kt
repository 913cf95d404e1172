/*
 * Tests FeatureToggleManagerImpl against a local ToggleService, whose base URL reaches the manager
 * through a system property. The property is set before each test and cleared after it. Each
 * answer records the place its value came from as a Source: server, memory cache, disk cache,
 * developer override or default. The tests check that order of lookups, when the cache goes stale,
 * and what happens when the service is down.
 */
package ru.tinkoff.acquiring.sdk.toggles

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.tinkoff.acquiring.sdk.toggles.toggles.FeatureToggle.NEW_CARD_VIEW
import toggles.ToggleService

@RunWith(RobolectricTestRunner::class)
class FeatureToggleManagerTest {

    private val service = ToggleService()
    private val toggleContext = FeatureToggleManager.FeatureToggleContext("terminal", "3.0", "1.0")

    private fun manager() = FeatureToggleManagerImpl(ApplicationProvider.getApplicationContext(), toggleContext)

    private suspend fun FeatureToggleManager.source() = getFeatureToggleValue(NEW_CARD_VIEW).source

    @Before
    fun setUp() {
        service.start()
        // The property is in place before any test builds a manager, so every manager talks to
        // this local service.
        System.setProperty(FeatureToggleManagerImpl.TOGGLES_URL_PROPERTY, service.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(FeatureToggleManagerImpl.TOGGLES_URL_PROPERTY)
        service.stop()
    }

    @Test
    fun `service values, then memory, then disk for a second manager`() = runBlocking {
        val manager = manager()
        assertEquals(true, manager.isEnabled(NEW_CARD_VIEW))
        assertEquals(Source.CACHE_MEMORY, manager.source())
        assertEquals(Source.CACHE_DISK, manager().source())
        val fetched = manager.fetchToggles()
        // fetchToggles returns two toggles, a boolean one and a string one, each with only its own
        // kind of value set.
        assertEquals(listOf(true, null), fetched.map { it.value })
        assertEquals(listOf(null, "Pay"), fetched.map { it.stringValue })
        assertEquals(setOf(Source.SERVER), fetched.map { it.source }.toSet())
    }

    @Test
    fun `expired ttl and changed context fetch again`() = runBlocking {
        val manager = manager()
        assertEquals(Source.SERVER, manager.source())
        manager.updateFeatureToggleContext { it.copy(terminalKey = "other") }
        assertEquals(Source.SERVER, manager.source())
        assertEquals(Source.CACHE_MEMORY, manager.source())
        manager.setCacheTtl(0)
        assertEquals(Source.SERVER, manager.source())
    }

    @Test
    fun `develop override wins until cleared`() = runBlocking {
        val manager = manager()
        // The override decides the value and reports DEVELOP as its source until clearOverride
        // removes it.
        manager.overrideValue(NEW_CARD_VIEW, false)
        assertEquals(false, manager.isEnabled(NEW_CARD_VIEW))
        assertEquals(Source.DEVELOP, manager.source())
        manager.clearOverride()
        assertEquals(true, manager.isEnabled(NEW_CARD_VIEW))
    }

    @Test
    fun `failing service leaves the default`() = runBlocking {
        // The service is stopped before the manager is built, so the fetch fails and the toggle's
        // own default is returned with source DEFAULT.
        service.stop()
        val manager = manager()
        assertEquals(NEW_CARD_VIEW.defaultValue, manager.isEnabled(NEW_CARD_VIEW))
        assertEquals(Source.DEFAULT, manager.source())
    }
}
