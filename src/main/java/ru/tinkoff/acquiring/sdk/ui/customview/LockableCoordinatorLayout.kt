package ru.tinkoff.acquiring.sdk.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A CoordinatorLayout that can be locked while a payment runs: while [isLocked], touches do not
 * reach its children.
 */
class LockableCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /** True while the screen must not take touches. */
    var isLocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isLocked || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = isLocked || super.onTouchEvent(ev)
}
