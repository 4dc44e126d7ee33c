/*
 * Builds dialog content that is only a vertical Epoxy list, with no title and no buttons.
 * createContentView returns a ContentView whose getView builds the list and hands it to
 * onRecyclerViewReady so the caller can attach models. bindWith then removes the content
 * container's side and bottom padding, keeping its top padding.
 */
package com.meldalor.helpcenter.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class RTContentDialogCreator(
    private val onRecyclerViewReady: (EpoxyRecyclerView) -> Unit,
) :
    DialogContentHolder.BaseContentCreator<RTContentDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return null
    }

    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): List<View> {
        return emptyList()
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, onRecyclerViewReady)
    }

    class ContentView(
        private val context: Context,
        private val onRecyclerViewReady: (EpoxyRecyclerView) -> Unit,
    ) : DialogContentHolder.ContentView {
        override fun getView(): View {
            return EpoxyRecyclerView(context).apply {
                layoutManager = object : LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }
                setHasFixedSize(true)
                // Adds 16dp of top and bottom padding and keeps the existing side padding. With
                // clipToPadding off, items scroll through that padded area instead of being cut at
                // it.
                setPadding(paddingLeft, context.dip(16), paddingRight, context.dip(16))
                clipToPadding = false

                // Called last, so the callback receives a fully configured list. Each getView call
                // creates a new list and invokes the callback again.
                onRecyclerViewReady(this)
            }
        }

        override fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
            contentContainer.setPadding(
                0, contentContainer.paddingTop, 0, 0
            )
        }
    }
}
