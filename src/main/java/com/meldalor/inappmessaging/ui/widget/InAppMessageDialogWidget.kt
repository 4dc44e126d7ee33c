/*
 * Shows an in-app message as a dialog body with optional HTML full text and an optional image,
 * each hidden when its content field is null. The constructor inflates the layout, caches the
 * child views, and gives the main and image containers a shared outline provider that clips them
 * to rectangles with 4dp rounded corners. acceptState fills the views after construction: it
 * stores the state and sets each part's text or image and visibility.
 */
package com.meldalor.inappmessaging.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.widget.CustomImageView
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO

class InAppMessageDialogWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mainContainer: LinearLayout
    private val fullTextTv: TextView
    private val imageContainer: ViewGroup
    private val imageIv: CustomImageView

    private var state: InAppMessagePopupVO? = null

    init {
        inflate(context, R.layout.v_inapp_message_dialog, this)
        mainContainer = findViewById(R.id.main_container)
        fullTextTv = findViewById(R.id.full_text_tv)
        imageContainer = findViewById(R.id.image_container)
        imageIv = findViewById(R.id.image_iv)

        // One provider serves both containers, and getOutline reads each view's current width and
        // height, so the rounded shape follows later size changes.
        val provider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@InAppMessageDialogWidget.dip(4).toFloat())
            }
        }
        mainContainer.apply {
            setClipToOutline(true)
            outlineProvider = provider
        }
        imageContainer.apply {
            setClipToOutline(true)
            outlineProvider = provider
        }
    }

    fun acceptState(state: InAppMessagePopupVO) {
        this.state = state

        fullTextTv.apply {
            if (state.content.fullText == null) {
                // Visibility is written only when it differs from the wanted value, so repeated
                // binds of the same state make no extra visibility changes.
                if (!isGone) visibility = View.GONE
            } else {
                setHtmlText(state.content.fullText)
                if (!isVisible) visibility = View.VISIBLE
            }
        }
        imageContainer.apply {
            // A null imageUrl hides the whole container, not just the image view, so its rounded
            // frame disappears too.
            if (state.content.imageUrl == null) {
                if (!isGone) visibility = View.GONE
            } else {
                ImageManager.into(imageIv, ImageVO.Url(state.content.imageUrl))
                if (!isVisible) visibility = View.VISIBLE
            }
        }
    }
}
