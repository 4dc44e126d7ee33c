/*
 * Shows a page's content items in a sticky-header recycler list. Both acceptState and
 * setOnUiEventListener must run before render, which sets the view id and passes the content,
 * listener and shared scroll position to the container helper.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.meldalor.core.ui.StickyHeaderEpoxyRecyclerView
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.view.util.HelpCenterContainerViewUtil
import com.meldalor.helpcenter.ui.view.util.HelpCenterViewUtil

internal class HelpCenterPageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StickyHeaderEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set up once at construction, so every render reuses the same scroll LiveData.
     */
    private val scrollPosition: LiveData<Int> = HelpCenterViewUtil.setupRecyclerView(this)

    private lateinit var state: HelpCenterPageVO

    private lateinit var listener: (HelpCenterUiEvent) -> Unit

    fun acceptState(state: HelpCenterPageVO) {
        this.state = state
    }

    fun setOnUiEventListener(listener: (HelpCenterUiEvent) -> Unit) {
        this.listener = listener
    }

    fun render() {
        // Taken from the string id's hash, so equal page ids always give equal view ids.
        id = state.id.hashCode()
        HelpCenterContainerViewUtil.populateCategories(this, state.content, listener, scrollPosition)
    }
}
