/*
 * A base vertical LinearLayout for bet bottom sheets that tracks the height the sheet's bottom
 * edge should peek. After registerUpdates, a pre-draw listener asks the subclass for
 * recalculatePeekHeight before every frame. When the result differs from the last published value,
 * or nothing has been published yet, it calls onPeekHeightChanged and then posts the value to
 * peekHeight. viewHeight instead reads the peek height from the attached BottomSheetBehavior.
 * unregisterUpdates removes the listener.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.ui.behavior.IBehaviorViewInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Базовый класс для виджетов, являющихся [IBetBottomSheetWidget].
 */
abstract class AbstractBetBottomSheetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IBetBottomSheetWidget, IBehaviorViewInfo {

    /**
     * Holds null until the first pre-draw pass publishes a value, and it is updated from onPreDraw
     * on the UI thread.
     */
    override val peekHeight: MutableLiveData<Int> = MutableLiveData()
    override val viewHeight: Int
        get() {
            // This requires the view to be a direct CoordinatorLayout child whose behavior is a
            // BottomSheetBehavior; otherwise it throws IllegalStateException.
            val behavior: BottomSheetBehavior<*> = (layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior as? BottomSheetBehavior<*>
                ?: throw IllegalStateException("BottomSheet must have BottomSheetBehavior.")
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                return 0
            }
            return behavior.peekHeight
        }

    private var onPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    protected fun onPostCreate() {
        orientation = VERTICAL
    }

    override fun registerUpdates() {
        registerOnPreDrawListener()
    }

    override fun unregisterUpdates() {
        unregisterOnPreDrawListener()
    }

    private fun registerOnPreDrawListener() {
        getViewTreeObserver().also { vto ->
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val peekHeight = recalculatePeekHeight()
                    // For example, if the last value is 120 and the new one is 120, nothing
                    // happens. If the new one is 180, onPeekHeightChanged(180) runs while the
                    // LiveData still holds 120, and only then is 180 stored.
                    if (this@AbstractBetBottomSheetWidget.peekHeight.value == null ||
                        this@AbstractBetBottomSheetWidget.peekHeight.value != peekHeight
                    ) {
                        onPeekHeightChanged(peekHeight)
                        this@AbstractBetBottomSheetWidget.peekHeight.value = peekHeight
                    }
                    // If the captured observer has died, the listener is removed from the current
                    // observer and registered again on it, so updates continue.
                    if (!vto.isAlive()) {
                        getViewTreeObserver().removeOnPreDrawListener(this)
                        registerOnPreDrawListener()
                    }
                    return true
                }
            }
            vto.addOnPreDrawListener(preDrawListener)
            onPreDrawListener = preDrawListener
        }
    }

    /**
     * This removes the stored listener from the current observer and does nothing if
     * registerUpdates was never called.
     */
    private fun unregisterOnPreDrawListener() {
        onPreDrawListener?.let {
            viewTreeObserver.removeOnPreDrawListener(it)
        }
    }

    /**
     * Пересчитывает высоту, на которую следует сдвинуть нижний торец [BottomSheetBehavior].
     */
    protected abstract fun recalculatePeekHeight(): Int

    /**
     * Вызывается при любом изменении [peekHeight].
     */
    protected abstract fun onPeekHeightChanged(peekHeight: Int)

    companion object {
        /**
         * Возвращает высоту [view], включая его отступы.
         */
        @JvmStatic
        protected fun getFullWidgetHeight(view: View): Int {
            // A GONE view takes no space and counts as 0, while an INVISIBLE view still counts.
            // For example, a height of 40 with a top margin of 8 and a bottom margin of 4 gives
            // 52, and non-margin layout params add 0.
            if (view.getVisibility() == GONE) {
                return 0
            }
            return view.getHeight() + ((view.getLayoutParams() as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((view.getLayoutParams() as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
    }
}
