/*
 * Sets item offsets for an Epoxy-backed RecyclerView. Each child's model is found in the adapter's
 * model list along with its previous and next neighbours. Text models get 16dp side insets, and
 * every model gets top and bottom gaps chosen from its own type and the type of the neighbour on
 * that side. Any other adapter produces zero offsets.
 */
package com.welmedor.markuprenderer.fon.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.solrerix.ui.core.common.ext.dip
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupImageEpoxyModel
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupTextEpoxyModel
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupThematicBreakEpoxyModel

class MarkupListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // During removal animations this can be -1. getOrNull then returns null and the method
        // exits, leaving outRect as RecyclerView passed it.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        if (adapter is EpoxyControllerAdapter) {
            val models = adapter.copyOfModels
            val item = models.getOrNull(position) ?: return
            val context = view.context

            // The top gap is computed against the model above, and the bottom gap against the
            // model below.
            outRect.set(
                getHorizontalSpacing(context, item),
                getVerticalSpacing(context, item, models.getOrNull(position - 1)),
                getHorizontalSpacing(context, item),
                getVerticalSpacing(context, item, models.getOrNull(position + 1))
            )
        } else {
            outRect.setEmpty()
        }
    }

    private fun getHorizontalSpacing(context: Context, model: EpoxyModel<*>): Int {
        return if (isFonMarkupText(model)) {
            context.dip(16)
        } else {
            0
        }
    }

    private fun getVerticalSpacing(
        context: Context,
        model: EpoxyModel<*>,
        adjacentModel: EpoxyModel<*>?
    ): Int {
        // Gaps on both sides add up. Two adjacent texts are 8+8=16dp apart, while a text next to
        // an image gets 16dp on its own side plus the image's 0. A thematic break is padded only
        // toward images. Other models get 16dp only next to a non-markup model.
        return when {
            isFonMarkupText(model) -> when {
                // крайний елемент?
                adjacentModel == null -> context.dip(16)
                // смежный - такой же элемент?
                isFonMarkupText(adjacentModel) -> context.dip(8)
                else -> context.dip(16)
            }
            isFonMarkupThematicBreak(model) -> when {
                // крайний елемент?
                adjacentModel == null -> 0
                // смежный - изображение?
                isFonMarkupImage(adjacentModel) -> context.dip(16)
                else -> 0
            }
            else -> if (isAdjacentModelMarkup(adjacentModel)) {
                0
            } else {
                context.dip(16)
            }
        }
    }

    /**
     * A null neighbour counts as markup, so non-markup-typed models get no gap at the list edges.
     */
    private fun isAdjacentModelMarkup(adjacentModel: EpoxyModel<*>?): Boolean {
        return adjacentModel == null
                || isFonMarkupImage(adjacentModel)
                || isFonMarkupText(adjacentModel)
                || isFonMarkupThematicBreak(adjacentModel)
    }

    /**
     * This matches only when the runtime class directly extends the Fon model class. The base
     * class itself and deeper subclasses do not match.
     */
    private fun isFonMarkupText(model: EpoxyModel<*>): Boolean =
        model::class.java.superclass == FonMarkupTextEpoxyModel::class.java

    private fun isFonMarkupThematicBreak(model: EpoxyModel<*>): Boolean =
        model::class.java.superclass == FonMarkupThematicBreakEpoxyModel::class.java

    private fun isFonMarkupImage(model: EpoxyModel<*>): Boolean =
        model::class.java.superclass == FonMarkupImageEpoxyModel::class.java
}
