package ru.tinkoff.acquiring.sdk.models.enums

/** The state of a saved card on the gateway. */
enum class CardStatus { ACTIVE, INACTIVE, DELETED }
