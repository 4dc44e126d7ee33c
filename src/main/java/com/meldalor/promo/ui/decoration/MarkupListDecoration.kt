/*
 * Sets per-item spacing for an Epoxy list of markup items, based on each item's model and its
 * neighbours. getItemOffsets finds the model at the view's adapter position. It asks
 * getHorizontalSpacing for the left and right insets and getVerticalSpacing for the top and
 * bottom, passing the previous model for the top and the next one for the bottom. Model kinds are
 * told apart by the extension properties at the end, which compare each model's direct superclass.
 */
package com.meldalor.promo.ui.decoration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.meldalor.promo.ui.holder.FonMarkupImageEpoxyModel
import com.meldalor.promo.ui.holder.FonMarkupTextEpoxyModel
import com.meldalor.promo.ui.holder.FonMarkupThematicBreakEpoxyModel

import org.jetbrains.anko.dip

class MarkupListDecoration : RecyclerView.ItemDecoration() {

    @SuppressLint("RestrictedApi")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val currentPosition = parent.getChildAdapterPosition(view)

        // A null adapter, or one that is not an EpoxyControllerAdapter, falls to the else branch
        // and gets no offsets.
        parent.adapter.let { adapter ->
            when (adapter) {
                is EpoxyControllerAdapter -> {
                    val currentModels = adapter.copyOfModels
                    // getOrNull returns null for NO_POSITION (-1) or a stale position, and then
                    // outRect is left as passed in; at either end of the list the neighbour
                    // lookups also yield null.
                    currentModels.getOrNull(currentPosition)?.let { currentModel ->
                        view.context.let { context ->
                            outRect.set(
                                getHorizontalSpacing(context, currentModel),
                                getVerticalSpacing(
                                    context,
                                    currentModel,
                                    currentModels.getOrNull(currentPosition - 1)
                                ),
                                getHorizontalSpacing(context, currentModel),
                                getVerticalSpacing(
                                    context,
                                    currentModel,
                                    currentModels.getOrNull(currentPosition + 1)
                                )
                            )
                        }
                    }
                }
                else -> outRect.setEmpty()
            }
        }
    }

    private fun getHorizontalSpacing(context: Context, epoxyModel: EpoxyModel<*>): Int {
        return when {
            epoxyModel.isFonMarkupText -> context.dip(16)
            else -> 0
        }
    }

    /**
     * Two adjacent text items each add 8dp, giving a 16dp gap. A text item next to an image gets
     * 16dp on its side, while the image gets 0 because its text neighbour counts as markup.
     */
    private fun getVerticalSpacing(context: Context, epoxyModel: EpoxyModel<*>, adjacentEpoxyModel: EpoxyModel<*>?): Int {
        return when {
            epoxyModel.isFonMarkupText -> when {
                adjacentEpoxyModel == null -> context.dip(16)
                adjacentEpoxyModel.isFonMarkupText -> context.dip(8)
                else -> context.dip(16)
            }
            epoxyModel.isFonMarkupThematicBreak -> when {
                adjacentEpoxyModel != null && adjacentEpoxyModel.isFonMarkupImage -> context.dip(16)
                else -> 0
            }
            // Models other than text and thematic break get 16dp only beside a non-markup
            // neighbour. A null neighbour counts as markup, so they get no inset at the list ends.
            !adjacentEpoxyModel.isAdjacentModelMarkup -> context.dip(16)
            else -> 0
        }
    }

    private val EpoxyModel<*>?.isAdjacentModelMarkup: Boolean
        get() = when (this) {
            null -> true
            else -> when {
                isFonMarkupImage -> true
                isFonMarkupText -> true
                isFonMarkupThematicBreak -> true
                else -> false
            }
        }

    // Generated Epoxy models are subclasses of the declared abstract models
    private val EpoxyModel<*>.isFonMarkupText: Boolean
        get() = javaClass.superclass == FonMarkupTextEpoxyModel::class.java

    /**
     * As with the text check, only the direct superclass is compared, so a model one level further
     * down the hierarchy would not match.
     */
    private val EpoxyModel<*>.isFonMarkupThematicBreak: Boolean
        get() = javaClass.superclass == FonMarkupThematicBreakEpoxyModel::class.java

    private val EpoxyModel<*>.isFonMarkupImage: Boolean
        get() = javaClass.superclass == FonMarkupImageEpoxyModel::class.java

}
