package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.impl.RTUrlResolver
import com.meldalor.feature.helpcenter.impl.R

/**
 * A video of a help center article, shown as its caption with a play mark; a tap reports the video's
 * absolute URL, which the screen plays. All setters must run before render.
 */
class RTVideoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    private val thumbnailTv = TextView(context)
    private val contentContainer = FrameLayout(context).apply {
        addView(thumbnailTv, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private lateinit var state: RTEntityVO.Video
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private lateinit var videoThumbnailClickListener: (String) -> Unit
    private var horizontalMargin = 0

    override fun getContentContainer() = contentContainer

    init {
        addView(contentContainer, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        TextViewCompat.setTextAppearance(thumbnailTv, R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100)
    }

    fun acceptState(state: RTEntityVO.Video) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnVideoThumbnailClickListener(listener: (String) -> Unit) {
        videoThumbnailClickListener = listener
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun render() {
        contentContainer.applyToLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
        updateScope(state.entity.scopes, state.scopeMeta, state.positionInList)

        thumbnailTv.text = "\u25B6 ${state.entity.caption}"
        thumbnailTv.setOnClickListener {
            // Resolved on each tap from the base URLs current at that moment, as media files are
            // served from the static origin.
            val url = RTUrlResolver(domainBaseUrl = domainBaseUrl, originBaseUrl = originBaseUrl)
                .resolve(url = state.entity.url, fallback = RTUrlResolver.BaseUrlFallback.ORIGIN)
            videoThumbnailClickListener(url)
        }
    }
}
