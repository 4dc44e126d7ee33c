/*
 * Inflates AddPocketItemBinding as a function object; passing false leaves attaching the view to
 * the caller.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ViewBindingInflater2 : (
    LayoutInflater,
    ViewGroup,
) -> AddPocketItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): AddPocketItemBinding =
        AddPocketItemBinding.inflate(layoutInflater, root, false)
}
