package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.impl.RTImageRenderer
import com.meldalor.feature.helpcenter.impl.R

/**
 * An image of a help center article with its caption below; a tap reports the image's absolute URL.
 * All setters must run before render.
 */
class RTImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    private val imageIv = ImageView(context).apply { adjustViewBounds = true }
    private val captionTv = TextView(context)
    private val contentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(imageIv, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(captionTv, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private lateinit var state: RTEntityVO.Image
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private lateinit var imageClickListener: (String) -> Unit
    private var horizontalMargin = 0
    private var isImageBackgroundUpdated = false

    override fun getContentContainer() = contentContainer

    init {
        addView(contentContainer, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        TextViewCompat.setTextAppearance(captionTv, R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100)
    }

    fun acceptState(state: RTEntityVO.Image) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnImageClickListener(listener: (String) -> Unit) {
        imageClickListener = listener
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    /**
     * With true the image takes the background of its scopes (quote, term, spoiler depth) as the
     * text around it does; by default it keeps none.
     */
    @JvmOverloads
    fun updateImageBackground(updateImageBackground: Boolean = false) {
        isImageBackgroundUpdated = updateImageBackground
    }

    fun render() {
        contentContainer.applyToLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
        if (isImageBackgroundUpdated) updateScope(state.entity.scopes, state.scopeMeta, state.positionInList)

        imageIv.contentDescription = state.entity.alt
        val url = RTImageRenderer(imageIv, domainBaseUrl, originBaseUrl).renderImage(state)
        imageIv.setOnClickListener { imageClickListener(url) }

        captionTv.text = state.entity.caption
        captionTv.visibility = if (state.entity.caption.isNullOrEmpty()) GONE else VISIBLE
    }
}
