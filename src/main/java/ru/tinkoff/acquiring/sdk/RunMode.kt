/*
 * Declares two run modes, FORM and UNDEFINED, visible only within the module.
 */
package ru.tinkoff.acquiring.sdk

internal enum class RunMode {
    FORM,
    UNDEFINED
}
