package ru.tinkoff.acquiring.sdk.utils

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.reflect.KClass

/**
 * The extra under [key] as [clazz] (a Parcelable or a Serializable), or null if absent or of
 * another type.
 */
fun <T : Any> Intent.getExtra(key: String, clazz: KClass<T>): T? {
    val value: Any? = if (Parcelable::class.java.isAssignableFrom(clazz.java)) {
        IntentCompat.getParcelableExtra(this, key, Parcelable::class.java)
    } else {
        @Suppress("DEPRECATION") getSerializableExtra(key)
    }
    return if (clazz.isInstance(value)) clazz.java.cast(value) else null
}

/** The Throwable put (as a Serializable) under [key], or null. */
fun Intent.getAsError(key: String): Throwable? =
    @Suppress("DEPRECATION") (getSerializableExtra(key) as? Throwable)

/** The Long extra under [key], or null if there is none. */
fun Intent.getLongOrNull(key: String): Long? =
    if (hasExtra(key)) getLongExtra(key, 0L) else null
