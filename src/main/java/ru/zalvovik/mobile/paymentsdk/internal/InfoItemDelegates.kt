/*
 * Builds a RecyclerView adapter delegate that shows PrimaryTextItem rows as a single primary-text
 * view. The delegate gets an inflater from the parent's context, inflates the row layout and wraps
 * its root in a binding. It then registers a bind callback that copies the row's text source into
 * the view each time the row is bound.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.util.Objects
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpPrimaryText

internal object InfoItemDelegates {

    fun createDelegate(): AdapterDelegate<List<PrimaryTextItem>> =
        adapterDelegateViewBinding<PrimaryTextItem, PrimaryTextItem, DualTextBinding>(
            PrimaryTextViewHolderFactory,
            { model, _, _ -> model is PrimaryTextItem },
            LayoutInflaterProvider,
            PrimaryTextBinder
        )

    private object PrimaryTextViewHolderFactory :
        (LayoutInflater, ViewGroup) -> DualTextBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): DualTextBinding {
            val view = inflater.inflate(R.layout.cp_item_primary_text, parent, false)
            // A null root fails here with an exception naming rootView, and the next cast fails if
            // the root is not a CpPrimaryText.
            Objects.requireNonNull(view, "rootView")
            val primaryText = view as CpPrimaryText
            // The root view itself is the primary text, so both binding fields refer to the same
            // view.
            return DualTextBinding(primaryText, primaryText)
        }
    }

    private object PrimaryTextBinder :
        (AdapterDelegateViewBindingViewHolder<PrimaryTextItem, DualTextBinding>) -> Unit {
        override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<PrimaryTextItem, DualTextBinding>) {
            // Registers a callback instead of setting the text now. The callback reads
            // viewHolder.item at each bind, so a recycled holder shows its current row.
            viewHolder.bind(StringResourceBinding(viewHolder))
        }
    }

    /**
     * Puts the row's text source into the primary text view on every bind.
     */
    private class StringResourceBinding(
        private val viewHolder: AdapterDelegateViewBindingViewHolder<PrimaryTextItem, DualTextBinding>
    ) : (List<Any>) -> Unit {
        override fun invoke(payloads: List<Any>) {
            // Payloads are ignored, so a partial update still redraws the text in full.
            viewHolder.binding.primaryText.setStringResource(viewHolder.item.text)
        }
    }

    private object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
