package ru.tinkoff.acquiring.sdk

import android.os.Looper
import gateway.GatewayStub
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Runs the gateway stand-in around each test (or class, as a `@ClassRule`) and points the SDK at it
 * through [AcquiringSdk.GATEWAY_URL_PROPERTY], and also every property of [alsoAt].
 */
class GatewayRule(vararg alsoAt: String) : ExternalResource() {
    private val properties = listOf(AcquiringSdk.GATEWAY_URL_PROPERTY, *alsoAt)
    lateinit var stub: GatewayStub
    val url: String get() = stub.url()

    override fun before() {
        stub = GatewayStub.start(0)
        properties.forEach { System.setProperty(it, url) }
    }

    override fun after() {
        properties.forEach(System::clearProperty)
        stub.stop()
    }
}

/**
 * Runs the main looper until [condition] holds (gateway calls run on other threads), advancing its
 * clock by [tickMs] each round, and once more after it holds.
 */
fun waitUntil(timeoutMs: Long = 10_000, tickMs: Long = 0, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(tickMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
