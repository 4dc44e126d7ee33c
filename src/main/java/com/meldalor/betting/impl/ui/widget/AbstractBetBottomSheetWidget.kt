/*
 * Base vertical layout for bet bottom sheets that publishes its peek height as LiveData. After
 * registerUpdates, a pre-draw listener asks the subclass for the height before every frame. When
 * that height differs from the stored value, the listener calls onPeekHeightChanged and then
 * stores it, and unregisterUpdates detaches the listener. viewHeight reads the height back from
 * the sheet's BottomSheetBehavior.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.commons.ui.behavior.IBehaviorViewInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class AbstractBetBottomSheetWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IBetBottomSheetWidget, IBehaviorViewInfo {

    companion object {

        /**
         * Space a child takes, including its vertical margins: a 100 px view with 8 and 4 margins
         * gives 112, and a GONE view counts as 0.
         */
        @JvmStatic
        protected fun getFullWidgetHeight(view: View): Int =
                when {
                    view.visibility == View.GONE -> 0
                    else -> {
                        view.height + ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                            ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                    }
                }
    }

    /**
     * Starts empty, so the first computed height always counts as a change.
     */
    override val peekHeight: MutableLiveData<Int> = MutableLiveData()

    private var onPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    protected abstract fun recalculatePeekHeight(): Int
    protected abstract fun onPeekHeightChanged(peekHeight: Int)

    protected fun onPostCreate() {
        orientation = VERTICAL
    }

    /**
     * Throws unless the layout params are CoordinatorLayout params holding a BottomSheetBehavior;
     * a hidden sheet reports 0.
     */
    override val viewHeight: Int get() {
        val behavior: BottomSheetBehavior<*> =
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
                ?: throw IllegalStateException("BottomSheet must have BottomSheetBehavior.")
        return if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) 0
        else behavior.peekHeight
    }

    override fun registerUpdates() {
        registerOnPreDrawListener()
    }

    override fun unregisterUpdates() {
        unregisterOnPreDrawListener()
    }

    private fun registerOnPreDrawListener() {
        val vto: ViewTreeObserver = viewTreeObserver
        val onPreDrawListener: ViewTreeObserver.OnPreDrawListener =
                object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val peekHeight: Int = recalculatePeekHeight()
                // Observers see the new value only after the subclass hook has run.
                if (this@AbstractBetBottomSheetWidget.peekHeight.value != peekHeight) {
                    onPeekHeightChanged(peekHeight)
                    this@AbstractBetBottomSheetWidget.peekHeight.value = peekHeight
                }
                // If the captured observer has died, the listener moves itself onto the view's
                // current observer.
                if (!vto.isAlive) {
                    this@AbstractBetBottomSheetWidget.viewTreeObserver
                        .removeOnPreDrawListener(this)
                    this@AbstractBetBottomSheetWidget.registerOnPreDrawListener()
                }
                return true
            }
        }
        vto.addOnPreDrawListener(onPreDrawListener)
        this.onPreDrawListener = onPreDrawListener
    }

    private fun unregisterOnPreDrawListener() {
        // Removes the latest registered listener from the view's current observer.
        onPreDrawListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
    }
}
