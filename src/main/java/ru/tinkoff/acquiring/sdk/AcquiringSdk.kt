package ru.tinkoff.acquiring.sdk

/**
 * The acquiring gateway's client.
 */
class AcquiringSdk {

    companion object {
        /** Developer mode: the stage hosts instead of the production ones. */
        var isDeveloperMode = false
    }
}
