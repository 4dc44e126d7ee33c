/*
 * Renders a link-button entity as a Button inside a margin-adjusted content container. The caller
 * first supplies the state, both base URLs, the click listener, the margin and the last-item flag,
 * then calls render. The lateinit fields throw if render or a click happens before their setter
 * has run. render applies margins and scope styling, sets the caption and installs a click handler
 * that resolves the URL only when tapped.
 */
package com.meldalor.helpcenter.ui.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams

import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.impl.RTUrlResolver
import com.meldalor.R

internal class RTLinkButtonWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    // Must run before the view lookups below
    init {
        FrameLayout.inflate(context, R.layout.v_rt_link_button, this)
    }

    override val contentContainer: ViewGroup = findViewById(R.id.content_container)
    private val button: Button = contentContainer.findViewById(R.id.button)

    private lateinit var state: RTEntityVO.LinkButton
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private lateinit var urlClickListener: (String, String?) -> Unit
    private var horizontalMargin: Int = 0
    private var isLastItem: Boolean = false

    fun acceptState(state: RTEntityVO.LinkButton) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (url: String, anchorId: String?) -> Unit) {
        urlClickListener = listener
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun setIsLastItem(isLastItem: Boolean) {
        this.isLastItem = isLastItem
    }

    fun render() {
        contentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the start margin depends on list nesting, and the end margin always stays at
            // the plain horizontal margin.
            marginStart = calculateStartMargin(horizontalMargin, state.positionInList)
            marginEnd = horizontalMargin
        }
        with(state) {
            updateScope(entity.scopes, scopeMeta, positionInList)
            // A null caption shows as empty text.
            button.text = entity.caption.orEmpty()
            button.setOnClickListener {
                // The URL is resolved on every click from the base URLs stored at that moment,
                // falling back to the domain base. The listener gets it with the optional target
                // anchor.
                val url = RTUrlResolver(domainBaseUrl, originBaseUrl).resolve(state.entity.url, RTUrlResolver.BaseUrlFallback.DOMAIN)
                urlClickListener.invoke(url, state.entity.targetAnchorId)
            }
        }
    }

    // Items inside a list are indented proportionally to their nesting level
    private fun calculateStartMargin(defaultMargin: Int, positionInList: RTPositionInList?): Int {
        // For example, with a margin of 16 and listLevel 2 the start margin is 32. Outside a list
        // it stays at 16, and level 0 gives 0.
        return when (positionInList) {
            null -> defaultMargin
            else -> positionInList.listLevel * defaultMargin
        }
    }
}
