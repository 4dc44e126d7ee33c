/*
 * Builds single-choice dialog content: a vertical list of radio buttons, one per item, optionally
 * headed by a caller-supplied view, with a divider between neighbouring rows. The chosen payload
 * lives in selectedPayload on the creator and is shared with every ContentView it creates. Clicks
 * update it and notify onItemChangeListener. Once bindWith has found the dialog's confirm button
 * by tag, that button stays disabled until some payload is selected.
 */
package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Generic over the payload type P. The selected argument seeds the initial choice and is compared
 * with each item's payload using ==.
 */
class SingleSelectContentCreator<P>(
    contentConfig: DialogContentConfig,
    private val items: List<Item<P>>,
    private val topView: View? = null,
    selected: P? = null,
    private val onItemChangeListener: (P) -> Unit = {}
) :
    ConfigurableContentCreator<SingleSelectContentCreator<P>.ContentView>(contentConfig) {

    // Callers can read this after the dialog closes. Only the click handler inside ContentView
    // writes it.
    var selectedPayload: P? = selected
        private set

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, topView)
    }

    class Item<P>(
        val title: StringVO,
        val payload: P
    )

    // Inner so it can read and write the creator's items, listener and selectedPayload.
    inner class ContentView(context: Context, topView: View?) : DialogContentHolder.ContentView {

        override val view: LinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        /**
         * Null until bindWith runs. Clicks before that change the selection without touching any
         * button.
         */
        private var confirmBtn: Button? = null

        init {
            // Currently checked radio button; unchecked when another item is chosen
            var selectedWidget: MaterialRadioButton? = null
            // The optional header goes first, above every radio row.
            topView?.let { view.addView(it) }

            items.forEachIndexed { index, item ->
                val itemView =
                    LayoutInflater.from(context).inflate(
                        R.layout.v_single_select_content,
                        view,
                        false
                    ) as MaterialRadioButton

                itemView.apply {
                    // Rows are checked by payload equality rather than by index. A row starts
                    // checked only when its payload equals the current selection.
                    isChecked = item.payload == selectedPayload
                    // The tag carries the payload so the click handler can recover it from the
                    // clicked view alone.
                    tag = item.payload
                    text = item.title.get(context)
                    // Clicking the already tracked row does nothing. Otherwise the previous row is
                    // unchecked by hand, since these buttons share no RadioGroup, and the listener
                    // receives the new payload.
                    setOnClickListener { view ->
                        if (selectedWidget !== view) {
                            selectedWidget?.isChecked = false
                            selectedWidget = view as MaterialRadioButton
                            selectedPayload = view.tag as P
                            confirmBtn?.isEnabled = true
                            onItemChangeListener(selectedPayload!!)
                        }
                    }
                }
                // Tracks the preselected row so the first click on another row can uncheck it.
                if (item.payload == selectedPayload) {
                    selectedWidget = itemView
                }
                view.addView(itemView)

                // Dividers sit only between rows. With three items, two dividers are added and
                // none follows the last.
                if (index != items.lastIndex) {
                    view.addView(
                        View(context).apply {
                            background =
                                context.getDrawable(R.drawable.divider_color_500_a20)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                dip(1)
                            ).also {
                                // Insets the divider 16dp from each side and keeps its existing
                                // vertical margins.
                                it.setMargins(
                                    dip(16),
                                    it.topMargin,
                                    dip(16),
                                    it.bottomMargin
                                )
                            }
                        })
                }
            }
        }

        override val contentBottomIndent: SizeVO
            get() = contentConfig.bottomIndent

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }

        /**
         * Looks up the confirm button by CONFIRM_BTN_TAG. If none is found, confirmBtn stays null
         * and enabling is skipped. With no initial selection the button starts disabled, and the
         * first click enables it.
         */
        override fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
            (buttonsContainer.findViewWithTag<Button>(CONFIRM_BTN_TAG)).apply {
                confirmBtn = this
                this?.isEnabled = selectedPayload != null
            }
        }

    }

    companion object {
        const val CONFIRM_BTN_TAG = "confirm_btn_tag"
    }
}
