package ru.tinkoff.acquiring.sdk.viewmodel

import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.result.AsdkResult
import ru.tinkoff.acquiring.sdk.models.result.CardResult
import ru.tinkoff.acquiring.sdk.ui.delegate.AppBaseChallengeResult

/**
 * События flow привязки карты.
 */
sealed interface AttachCardFlowEvent {

    /** Карта привязана. */
    class CardAttached(val card: CardResult) : AttachCardFlowEvent

    /** Ошибка привязки карты. */
    class CardAttachError(val error: Throwable, val panSuffix: String?) : AttachCardFlowEvent

    /** Требуется прохождение 3DS. */
    class RequireThreeDs(val data: ThreeDsData, val panSuffix: String) : AttachCardFlowEvent

    /** Результат 3DS-челленджа для привязываемой карты. */
    class ChallengeResult(val data: AppBaseChallengeResult, val card: CardResult) : AttachCardFlowEvent

    /** Привязка карты отменена. */
    data object CardAttachCancelled : AttachCardFlowEvent

    /** Возобновление flow привязки карты. */
    data object Resume : AttachCardFlowEvent

    /** Таймаут привязки карты. */
    class TimeOut(val error: Throwable, val panSuffix: String?) : AttachCardFlowEvent

    /** Ошибка при прохождении 3DS. */
    class ThreeDsError(val error: Throwable, val paymentId: Long?) : AttachCardFlowEvent

    /** 3DS пройден успешно. */
    class ThreeDsSuccess(val result: AsdkResult) : AttachCardFlowEvent

    /** Прохождение 3DS отменено. */
    data object ThreeDsCancelled : AttachCardFlowEvent
}
