/*
 * Builds dialog content made of one vertical EpoxyRecyclerView, with no title and no buttons.
 * createContentView hands the callback to a new ContentView, which calls it with each recycler
 * view it creates so the caller can set that view up.
 */
package com.meldalor.feature.helpcenter.impl.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog

class RTContentDialogCreator(
    private val onRecyclerViewReady: (EpoxyRecyclerView) -> Unit
) : DialogContentHolder.BaseContentCreator<RTContentDialogCreator.ContentView>() {

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return emptyList()
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, onRecyclerViewReady)
    }

    override fun getTitle(isTablet: Boolean): IStringVO? = null

    class ContentView(
        private val context: Context,
        private val onRecyclerViewReady: (EpoxyRecyclerView) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Because this is a getter, each read of view builds a new recycler view and calls
         * onRecyclerViewReady again.
         */
        override val view: View get() = EpoxyRecyclerView(context).apply {
            layoutManager = object : LinearLayoutManager(this@ContentView.context) {
                override fun supportsPredictiveItemAnimations() = false
            }
            setHasFixedSize(true)
            setPadding(
                paddingLeft,
                this@ContentView.context.dip(16),
                paddingRight,
                this@ContentView.context.dip(16)
            )
            // With the 16dp top and bottom padding, turning off clipping lets rows scroll through
            // the padded area instead of being cut off at its edge.
            clipToPadding = false
            onRecyclerViewReady(this)
        }

        override fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
            // Clears the container's side and bottom padding but keeps its top, so the list spans
            // the full width.
            contentContainer.setPadding(0, contentContainer.paddingTop, 0, 0)
        }
    }
}
