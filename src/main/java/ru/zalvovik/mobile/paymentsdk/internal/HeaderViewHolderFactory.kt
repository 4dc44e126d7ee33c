/*
 * Inflates the header row layout without attaching it to the parent, as list rows require, and
 * wraps the view in a HeaderViewBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpHeaderView

internal object HeaderViewHolderFactory : (LayoutInflater, ViewGroup) -> HeaderViewBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): HeaderViewBinding {
        val view = layoutInflater.inflate(R.layout.cp_item_header, root, false)
        // Throws ClassCastException if the layout root is not a CpHeaderView.
        view as CpHeaderView
        return HeaderViewBinding(view, view)
    }
}
