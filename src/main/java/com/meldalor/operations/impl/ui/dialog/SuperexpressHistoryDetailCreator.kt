/*
 * Builds a dialog body with no title and no buttons, whose content is an Epoxy recycler showing
 * the given view objects in order. Each supported view object type maps to its own Epoxy model,
 * keyed by the object's id. An item decorator draws a drawable over each row, chosen by the row's
 * position and model type. The content view's view getter builds a new recycler on every read.
 * Then bindWith removes the container's bottom padding, because the recycler carries its own.
 */
package com.meldalor.operations.impl.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import com.airbnb.epoxy.EpoxyModel
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.android.ui.drawable.EmptySideRectDrawable
import com.meldalor.android.ui.drawable.ParallelLinesDrawable
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.holder.DetailHeaderEpoxyModel_
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailGameEpoxyModel_
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailGameVO
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailMetaHeaderEpoxyModel
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailMetaHeaderEpoxyModel_
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailMetaHeaderVO
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailResultEpoxyModel
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailResultEpoxyModel_
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailResultVO

/**
 * Items are rendered in list order; the list is captured once and read again each time a content
 * view's recycler builds its models.
 */
class SuperexpressHistoryDetailCreator(
    private val items: List<IViewObject>
) : DialogContentHolder.BaseContentCreator<SuperexpressHistoryDetailCreator.ContentView>() {

    /**
     * A null title means the dialog shows no title text from this creator.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? = null

    /**
     * An empty list means no buttons are added, so the content is the only interactive part.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean) = emptyList<View>()

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ) = ContentView(context)

    inner class ContentView(
        val context: Context
    ) : DialogContentHolder.ContentViewWithButtons() {

        // The three decorator drawables are built once per ContentView and shared by every row.
        // They all use a 1dp size and a colour resolved from the theme attribute when the view is
        // created.
        private val parallelDrawable: Drawable = ParallelLinesDrawable(
            ParallelLinesDrawable.Orientation.VERTICAL,
            context.dip(1),
            IColorVO.Attribute(R.attr.color_grey_500_40).get(context)
        )
        // The cap drawables differ only in orientation. Both take a 1dp and a 4dp size.
        private val topDrawable: Drawable = EmptySideRectDrawable(
            EmptySideRectDrawable.Orientation.VERTICAL_TOP,
            context.dip(1),
            context.dip(4),
            IColorVO.Attribute(R.attr.color_grey_500_40).get(context)
        )
        private val bottomDrawable: Drawable = EmptySideRectDrawable(
            EmptySideRectDrawable.Orientation.VERTICAL_BOTTOM,
            context.dip(1),
            context.dip(4),
            IColorVO.Attribute(R.attr.color_grey_500_40).get(context)
        )

        // This is a getter, not a cached value, so each read creates a fresh recycler with its own
        // decorator and models.
        override val view: View get() {
            val recycler = CustomEpoxyRecyclerView(context).apply {
                // With no item animator, model changes are applied without add, remove or move
                // animations.
                itemAnimator = null
                setHasFixedSize(true)
                // The decorator asks for a drawable per visible row and uses whatever is returned;
                // null means nothing is drawn for that row.
                addItemDecoration(OverlayingItemDecorator(object : OverlayingItemDecorator.DrawableFactory {
                    override fun getDrawable(
                        adapterPosition: Int,
                        layoutPosition: Int,
                        viewHolderHeight: Int,
                        viewHolderWidth: Int,
                        model: EpoxyModel<*>
                    ): Drawable? {
                        return when {
                            // The position check comes first, so row 0 gets no drawable even when
                            // it is a meta header or result model. For example, a list starting
                            // with a DetailHeaderVO leaves that header undecorated.
                            adapterPosition == 0 -> null
                            // The meta header takes the top cap and the result takes the bottom
                            // cap. Every other row after position 0, including games and dividers,
                            // gets the parallel lines drawable.
                            model is SuperexpressDetailMetaHeaderEpoxyModel -> topDrawable
                            model is SuperexpressDetailResultEpoxyModel -> bottomDrawable
                            else -> parallelDrawable
                        }
                    }
                }))
                // The 16dp bottom padding with clipping off lets the last rows scroll into the
                // padding instead of being cut at the padding edge.
                updatePadding(bottom = context.dip(16))
                clipToPadding = false
                withModels {
                    // Items of any type not matched below are skipped without error and produce no
                    // row.
                    items.forEach { item ->
                        if (item is DetailHeaderVO) {
                            DetailHeaderEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .addTo(this)
                        } else if (item is SuperexpressDetailMetaHeaderVO) {
                            SuperexpressDetailMetaHeaderEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .addTo(this)
                        } else if (item is SuperexpressDetailGameVO) {
                            SuperexpressDetailGameEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .addTo(this)
                        } else if (item is SuperexpressDetailResultVO) {
                            SuperexpressDetailResultEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .addTo(this)
                        } else if (item is DividerVO) {
                            // Dividers are bound through acceptState rather than viewObject, but
                            // they are keyed by item.id the same way.
                            DividerWidget_()
                                .id(item.id)
                                .acceptState(item)
                                .addTo(this)
                        }
                    }
                }
            }

            return recycler
        }

        override fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
            // The container's bottom padding is cleared because the recycler already supplies its
            // own 16dp bottom padding.
            contentContainer.updatePadding(bottom = 0)
        }
    }
}
