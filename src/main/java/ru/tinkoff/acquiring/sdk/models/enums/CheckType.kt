package ru.tinkoff.acquiring.sdk.models.enums

/** How the gateway checks a card when it is attached. */
enum class CheckType { NO, HOLD, THREE_DS, THREE_DS_HOLD }
