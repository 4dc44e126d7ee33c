/*
 * Inflates the bank-choice row layout without attaching it to the parent. It then finds the row's
 * text view and wraps both in a FrameLayoutBinding, and the object is used as a two-argument
 * factory function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import ru.zalvovik.mobile.paymentsdk.R

internal object ChooseBankItemBinder : Function2<LayoutInflater, ViewGroup, FrameLayoutBinding> {
    override operator fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): FrameLayoutBinding {
        val view = layoutInflater.inflate(R.layout.cp_item_choose_bank_sbp, root, false)
        // A missing text view fails at once, with the resource name of the ID in the message.
        val chooseBankText = ViewBindings.findChildViewById(view, R.id.chooseBankText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.chooseBankText)))
        return FrameLayoutBinding(view as FrameLayout, chooseBankText)
    }
}
