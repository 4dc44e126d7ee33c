/*
 * Supplies a dialog's title, content and buttons for promo code entry. The content is an
 * EnterPromoCodeWidget with bottom padding, wired to the submit callback, focused with the
 * keyboard shown, and prefilled when a code is given. The dialog adds no buttons of its own, since
 * getButtons returns an empty list.
 */
package com.solrerix.ui.bonuses.impl.main.dialog

import android.content.Context
import android.view.View

import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.widget.main.EnterPromoCodeWidget
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog

class EnterPromoCodeCreator(
    private val onPromoSubmit: (String) -> Unit,
    private val promocode: String?,
) : DialogContentHolder.BaseContentCreator<EnterPromoCodeCreator.ContentView>() {
    override fun getTitle(isTablet: Boolean): IStringVO = IStringVO.Resource(R.string.freebets_add_promo)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean,
    ): ContentView {
        return ContentView(context, onPromoSubmit, promocode)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = emptyList()

    class ContentView(
        context: Context,
        onPromoSubmit: (String) -> Unit,
        promoCode: String?,
    ) : DialogContentHolder.ContentViewWithButtons() {
        override val view = EnterPromoCodeWidget(context)

        init {
            // Only the bottom edge gets padding; the other three edges are zero.
            view.setPadding(0, 0, 0, context.dip(20))

            view.setOnPromoSubmitCallback(onPromoSubmit)
            view.requestFocusAndShowKeyboard()

            // A null code leaves the widget's text as it is.
            promoCode?.let { view.setText(it) }
        }


        // Passes straight to the widget; the dialog argument may be null.
        fun showSuccess(dialog: IDialog?, withAnimation: Boolean) {
            view.showSuccess(dialog, withAnimation)
        }
    }
}
