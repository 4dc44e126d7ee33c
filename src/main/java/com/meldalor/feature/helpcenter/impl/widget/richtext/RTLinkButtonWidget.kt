/*
 * Renders a rich-text link button whose data arrives through setters before render is called. The
 * state, both base URLs and the click listener are lateinit, so state must be set before render,
 * and the URLs and listener before the first click. render sets margins, applies scope styling and
 * the caption, and installs a click handler. That handler resolves the entity URL against the base
 * URLs, falling back to the domain URL, and passes the result with the target anchor id.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.impl.RTUrlResolver
import com.meldalor.feature.helpcenter.impl.R

internal class RTLinkButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    private val contentContainer: ViewGroup
    private val button: Button

    private lateinit var state: RTEntityVO.LinkButton

    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private var horizontalMargin: Int = 0
    private var isLastItem: Boolean = false
    private lateinit var urlClickListener: (String, String?) -> Unit

    override fun getContentContainer() = contentContainer

    init {
        View.inflate(context, R.layout.v_rt_link_button, this)

        contentContainer = findViewById(R.id.content_container)
        // The button is looked up inside the content container, where the layout places it.
        button = getContentContainer().findViewById(R.id.button)
    }

    fun acceptState(state: RTEntityVO.LinkButton) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (String, String?) -> Unit) {
        urlClickListener = listener
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun setIsLastItem(isLastItem: Boolean) {
        this.isLastItem = isLastItem
    }

    fun render() {
        getContentContainer().applyToLayoutParams<ViewGroup.MarginLayoutParams> {
            // The start margin grows with list depth: a margin of 16 at level 2 gives 32 at the
            // start, while the end margin stays 16.
            marginStart = calculateStartMargin(horizontalMargin, state.positionInList)
            marginEnd = horizontalMargin
        }

        updateScope(
            scopes = state.entity.scopes,
            scopeMeta = state.scopeMeta,
            positionInList = state.positionInList
        )

        // A missing caption shows as empty text instead of leaving the previous label in place.
        button.text = state.entity.caption ?: ""
        button.setOnClickListener {
            // The base URLs and the entity are read when the click happens, so values set after
            // render still apply.
            val resolveUrl = RTUrlResolver(
                domainBaseUrl = domainBaseUrl,
                originBaseUrl = originBaseUrl
            ).resolve(
                url = state.entity.url,
                fallback = RTUrlResolver.BaseUrlFallback.DOMAIN
            )

            urlClickListener.invoke(resolveUrl, state.entity.targetAnchorId)
        }
    }

    private fun calculateStartMargin(
        defaultMargin: Int,
        positionInList: RTPositionInList?
    ): Int {
        return when (positionInList) {
            // Without a list position the start margin equals the end margin; at list level 0 the
            // product is zero.
            null -> defaultMargin
            else -> defaultMargin * positionInList.listLevel
        }
    }
}
