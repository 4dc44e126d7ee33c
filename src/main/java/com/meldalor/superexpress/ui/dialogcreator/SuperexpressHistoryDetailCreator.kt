/*
 * Renders a prepared list of view objects as an Epoxy recycler inside a dialog that has no title
 * and no buttons. Each supported view object type becomes its matching Epoxy model in list order,
 * and any other type is skipped. An item decorator draws line drawables beside each row, picked by
 * position and model type, so rows look joined into groups. The list keeps a 16dp bottom padding
 * drawn through by its rows, while bindWith zeroes the container's own bottom padding so the gap
 * is not doubled.
 */
package com.meldalor.superexpress.ui.dialogcreator

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.EmptySideRectDrawable
import com.meldalor.android.ui.drawable.ParallelLinesDrawable
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.airbnb.epoxy.EpoxyModel
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderEpoxyModel_
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailGameEpoxyModel_
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailGameVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailMetaHeaderEpoxyModel
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailMetaHeaderEpoxyModel_
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailMetaHeaderVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailResultEpoxyModel
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailResultEpoxyModel_
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailResultVO

/**
 * The order of items is the display order and also what the decorator's position checks refer to.
 */
class SuperexpressHistoryDetailCreator(
    private val items: List<IViewObject>,
) : DialogContentHolder.BaseContentCreator<SuperexpressHistoryDetailCreator.ContentView>() {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(context)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return emptyList()
    }

    override fun getTitle(isTablet: Boolean): StringVO? = null

    /**
     * An inner class, so the model builder below reads the outer creator's items directly.
     */
    inner class ContentView(
        val context: Context
    ) : DialogContentHolder.BaseContentView() {

        /**
         * All three drawables are created once per ContentView and reused by the decorator for
         * every decorated row. They share one colour attribute, so the line segments match.
         */
        private val parallelDrawable: Drawable = ParallelLinesDrawable(
            ParallelLinesDrawable.Orientation.VERTICAL,
            context.dip(1),
            ColorVO.Attribute(R.attr.color_500_a40).get(context)
        )
        private val topDrawable: Drawable = EmptySideRectDrawable(
            EmptySideRectDrawable.Orientation.VERTICAL_TOP,
            context.dip(1),
            context.dip(4),
            ColorVO.Attribute(R.attr.color_500_a40).get(context)
        )
        private val bottomDrawable: Drawable = EmptySideRectDrawable(
            EmptySideRectDrawable.Orientation.VERTICAL_BOTTOM,
            context.dip(1),
            context.dip(4),
            ColorVO.Attribute(R.attr.color_500_a40).get(context)
        )

        /**
         * Each access builds a new recycler with its own decorator and models, all of them drawing
         * from the same three drawables.
         */
        override val view: View get() {
            val view = CustomEpoxyRecyclerView(context).apply {
                // With no item animator, model updates change rows at once instead of animating
                // them.
                itemAnimator = null
                setHasFixedSize(true)
                // The first item gets no overlay; meta headers open at the top, results close at the bottom
                addItemDecoration(OverlayingItemDecorator(
                    object : OverlayingItemDecorator.DrawableFactory {
                        // The position check comes first, so row 0 is never decorated, even when
                        // it is a meta header. For example, items [header, meta, game, result]
                        // give null, top, parallel, bottom.
                        override fun getDrawable(p: Int, layoutPosition: Int, viewHolderHeight: Int, viewHolderWidth: Int, m: EpoxyModel<*>) = when {
                            p == 0 -> null
                            m is SuperexpressDetailMetaHeaderEpoxyModel -> topDrawable
                            m is SuperexpressDetailResultEpoxyModel -> bottomDrawable
                            else -> parallelDrawable
                        }
                    })
                )
                // Left, top and right padding stay as they are; only the bottom is replaced with
                // 16dp.
                setPadding(
                    paddingLeft, paddingTop, paddingRight, context.dip(16),
                )
                // Lets the last rows draw into the bottom padding while scrolling instead of being
                // clipped at its edge.
                clipToPadding = false
                // Each item's own id is used as the model id, so Epoxy can match rows across
                // rebuilds.
                withModels {
                    items.forEach {
                        when (it) {
                            is DetailHeaderVO -> DetailHeaderEpoxyModel_()
                                .id(it.id).viewObject(it).addTo(this@withModels)

                            is SuperexpressDetailMetaHeaderVO -> SuperexpressDetailMetaHeaderEpoxyModel_()
                                .id(it.id).viewObject(it).addTo(this@withModels)

                            is SuperexpressDetailGameVO -> SuperexpressDetailGameEpoxyModel_()
                                .id(it.id).viewObject(it)
                                .addTo(this@withModels)

                            is SuperexpressDetailResultVO -> SuperexpressDetailResultEpoxyModel_()
                                .id(it.id).viewObject(it)
                                .addTo(this@withModels)

                            is DividerVO -> DividerWidget_().id(it.id).acceptState(it)
                                .addTo(this@withModels)

                            else -> return@forEach
                        }
                    }
                }
            }

            return view
        }

        /**
         * Only the container's bottom padding is changed, to 0. Left, top and right keep their
         * current values, and the title view and button container are left untouched.
         */
        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            contentContainer.updatePadding(
                left = contentContainer.paddingLeft,
                top = contentContainer.paddingTop,
                right = contentContainer.paddingRight,
                bottom = 0
            )
        }
    }

}
