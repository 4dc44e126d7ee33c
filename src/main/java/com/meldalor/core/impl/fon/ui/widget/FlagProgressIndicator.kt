/*
 * Shows a flag image that slides horizontally across this frame in proportion to a progress
 * fraction. The layout's container view carries the flag: setViewObject loads the image into it,
 * and progress moves it. Position is recomputed on every progress change and after every measure
 * pass.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.impl.fon.R

class FlagProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val container: View
    private val flagIv: ImageView

    var progress: Float = 0f
        set(value) {
            field = value
            updateProgress()
        }

    init {
        inflate(context, R.layout.v_flag_progress_indicator, this)
        container = requireViewById(R.id.container)
        flagIv = requireViewById(R.id.flag_iv)
    }

    fun setViewObject(viewObject: IImageVO) {
        viewObject.into(flagIv)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateProgress()
    }

    // Slides the container from just left of this view at 0 to just past its right edge at 1
    private fun updateProgress() {
        val containerWidth = container.width
        val totalWidth = width + containerWidth

        // Example: view width 300, container 50, progress 0.5 gives 350 * 0.5 - 50 = 125, while
        // progress 0 gives -50, fully off to the left.
        val position = totalWidth * progress - containerWidth
        container.x = position
    }
}
