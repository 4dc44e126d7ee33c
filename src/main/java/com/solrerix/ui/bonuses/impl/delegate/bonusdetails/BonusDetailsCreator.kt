/*
 * Builds the dialog content for bonus details: an inflated layout whose Epoxy recycler renders a
 * list of view objects. The creator holds the items and three click callbacks. It passes them to a
 * new ContentView when the dialog asks for its content view. It supplies no buttons and no title.
 * ContentView renders the items once at construction, and updateState can render a new list later.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.widget.details.BonusInfoVO
import com.solrerix.ui.bonuses.widget.details.BonusInfoWidget_
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.uikit.widgets.progressbar.FancyProgressBarVO
import com.meldalor.core.uikit.widgets.progressbar.FancyProgressBarWidget_
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog

class BonusDetailsCreator(
    private val items: List<IViewObjectV2>,
    private val onOpenChatClickListener: () -> Unit,
    private val onActivateButtonClickListener: (String) -> Unit,
    private val onFullRulesClickListener: (String) -> Unit
) : DialogContentHolder.BaseContentCreator<BonusDetailsCreator.ContentView>() {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(
            context, items,
            onOpenChatClickListener,
            onActivateButtonClickListener,
            onFullRulesClickListener
        )
    }

    /**
     * Returns no dialog buttons; the chat, rules and activate actions come from the listeners
     * wired into the list widgets.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return emptyList()
    }

    override fun getTitle(isTablet: Boolean): IStringVO? {
        return null
    }

    class ContentView(
        context: Context,
        items: List<IViewObjectV2>,
        private val onOpenChatClickListener: () -> Unit,
        private val onActivateButtonClickListener: (String) -> Unit,
        private val onFullRulesClickListener: (String) -> Unit
    ) : DialogContentHolder.ContentViewWithButtons() {

        /**
         * Inflated with a null root, so the view is not attached to any parent here and no
         * parent-based layout params are applied.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_bonus_details, null)
        /**
         * requireViewById throws if the inflated layout has no view with the items_erv id.
         */
        private val itemsErv = view.requireViewById<EpoxyRecyclerView>(R.id.items_erv)

        init {
            updateState(items)
        }

        /**
         * Rebuilds the recycler's models from the given list. Each model's id is taken from
         * item.id, which Epoxy uses to match models between builds. Items that are neither a
         * progress bar nor bonus info get no model and are skipped.
         */
        fun updateState(items: List<IViewObjectV2>) {
            itemsErv.withModels {
                items.forEach { item ->
                    when (item) {
                        is FancyProgressBarVO -> {
                            FancyProgressBarWidget_().id(item.id).addTo(this@withModels)
                        }
                        is BonusInfoVO -> {
                            // Bonus info rows get all three callbacks, so their chat, full rules
                            // and activate clicks reach the listeners given to the creator.
                            BonusInfoWidget_()
                                .id(item.id)
                                .viewObject(item)
                                .onOpenChatClickListener(onOpenChatClickListener)
                                .onFullRulesClickListener(onFullRulesClickListener)
                                .onActivateButtonClickListener(onActivateButtonClickListener)
                                .addTo(this@withModels)
                        }
                    }
                }
            }
        }
    }
}
