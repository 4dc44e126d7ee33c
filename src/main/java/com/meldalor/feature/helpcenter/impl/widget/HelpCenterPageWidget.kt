/*
 * Shows one help-center page as a sticky-header Epoxy list, filled by HelpCenterContainerViewUtil
 * from the page content. State and the UI event listener are only stored; render uses both, so it
 * must follow acceptState and setOnUiEventListener.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.view.util.HelpCenterContainerViewUtil
import com.meldalor.feature.helpcenter.impl.view.util.HelpCenterViewUtil

internal class HelpCenterPageWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : StickyHeaderEpoxyRecyclerView(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterPageVO
    private lateinit var listener: (event: HelpCenterUiEvent) -> Unit
    /**
     * Created once at construction from this view and handed to every populateCategories call.
     */
    private val scrollPosition: LiveData<Int> = HelpCenterViewUtil.setupRecyclerView(this)

    fun acceptState(state: HelpCenterPageVO) {
        this.state = state
    }

    fun setOnUiEventListener(listener: (event: HelpCenterUiEvent) -> Unit) {
        this.listener = listener
    }

    fun render() {
        // Derives the view id from the page id's hash, so the same page always gets the same id.
        setId(this.state.id.hashCode())
        HelpCenterContainerViewUtil.populateCategories(this, this.state.content, this.listener, this.scrollPosition)
    }

}
