/*
 * Inflates the cp_item_info row and looks up its three required children in a fixed order. If all
 * three are found, it returns a CpItemInfoBinding. If not, it throws a NullPointerException that
 * names the first child that is missing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import ru.zalvovik.mobile.paymentsdk.R

internal val ItemInfoBindingFactory: (LayoutInflater, ViewGroup) -> CpItemInfoBinding = inflate@{ layoutInflater, root ->
    val view = layoutInflater.inflate(R.layout.cp_item_info, root, false)
    // Holds the id of the child being looked up, so a missing view can be reported by name
    var viewId = R.id.pocket_divider
    val pocketDivider = ViewBindings.findChildViewById<View>(view, viewId)
    if (pocketDivider != null) {
        viewId = R.id.primary_text
        val primaryText = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
        if (primaryText != null) {
            viewId = R.id.secondary_text
            val secondaryText = ViewBindings.findChildViewById<MaterialTextView>(view, viewId)
            if (secondaryText != null) {
                return@inflate CpItemInfoBinding(view as RelativeLayout, pocketDivider, primaryText, secondaryText)
            }
        }
    }
    // viewId still holds the id of the lookup that failed. For example, if primary_text is
    // missing, the message names primary_text.
    val resourceName = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
