/*
 * Builds a dialog body as a vertical list of radio buttons, one per item, with an optional view on
 * top and dividers between rows. The creator's selectedPayload holds the selection and is shared
 * by every ContentView it creates. A click unchecks the previous button, stores the new payload,
 * enables the confirm button and notifies the listener. bindWith must run before the confirm
 * button is touched: it finds that button by tag, and until then clicks leave it alone.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.dialog.android.R
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Single select content view builder.
 */
class SingleSelectContentCreator<P>(
        contentConfig: DialogContentConfig,
        private val items: List<Item<P>>,
        private val topView: View? = null,
        selected: P? = null,
        private val onItemChangeListener: (P) -> Unit = {}
) : ConfigurableContentCreator<SingleSelectContentCreator<P>.ContentView>(contentConfig) {

    // Starts as the constructor's selected value and is replaced by the payload of each newly
    // clicked row.
    var selectedPayload: P? = selected
        private set

    // The dialog and isTablet are not used, so the view depends only on the items, the top view
    // and the current selection.
    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView
            = ContentView(context, topView)

    inner class ContentView(context: Context, topView: View?) : IDialogContentView {

        override val view: LinearLayout
        private var confirmBtn: Button? = null

        init {
            view = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }

            // The buttons sit in a plain LinearLayout, not a RadioGroup, so this tracker keeps
            // only one of them checked by hand.
            var selectedWidget: MaterialRadioButton? = null

            if (topView != null)
                view.addView(topView)

            items.forEachIndexed { i, item ->
                val btn = (LayoutInflater.from(context)
                        .inflate(R.layout.v_single_select_content, view, false) as MaterialRadioButton)
                                .apply {
                                    // Payloads are compared with equals, so if several items equal
                                    // the initial selection, all of them start checked.
                                    isChecked = item.payload == selectedPayload
                                    // The payload travels on the tag so the click handler can read
                                    // it back from the clicked view.
                                    tag = item.payload
                                    text = item.title.get(context)

                                    // Clicking the row that is already selected does nothing, so
                                    // the listener fires only on a real change.
                                    setOnClickListener { view ->
                                        if (selectedWidget != view) {
                                            selectedWidget?.isChecked = false
                                            selectedWidget = view as MaterialRadioButton
                                            selectedPayload = selectedWidget!!.tag as P
                                            // Enables the button that bindWith left disabled while
                                            // nothing was selected.
                                            confirmBtn?.isEnabled = true
                                            onItemChangeListener.invoke(selectedPayload!!)
                                        }
                                    }

                                    // Seeds the tracker with the initially matching row, or with
                                    // the last one if several match.
                                    if (item.payload == selectedPayload)
                                        selectedWidget = this
                                }

                view.addView(btn)

                // Dividers go only between rows, so 3 items get dividers after indices 0 and 1,
                // two in all.
                if (i != items.lastIndex)
                    view.addView(DividerWidget(context).apply {
                        // The index suffix gives each divider its own id.
                        acceptState(DividerVO.Horizontal("div_$i",
                                IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                                height = ISizeVO.Dip(1),
                                paddingStart = ISizeVO.Dip(16)))
                    })
            }
        }

        override val contentBottomIndent: ISizeVO get() = contentConfig.bottomIndent

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            // Gives null if the container has no view with this tag; the null-checked calls then
            // never enable anything.
            confirmBtn = buttonsContainer.findViewWithTag(CONFIRM_BTN_TAG)
            // Confirm stays disabled until some payload is selected.
            confirmBtn?.isEnabled = selectedPayload != null
        }
    }

    // Pairs the text shown for a row with the payload that is reported when that row is picked.
    class Item<P>(val title: IStringVO, val payload: P)

    companion object {
        /**
         * The dialog's buttons container must tag its confirm button with this value for the
         * enable logic to reach it.
         */
        const val CONFIRM_BTN_TAG = "confirm_btn_tag"
    }
}
