/*
 * Inflates the Google Pay screen layout and builds a GooglePayBinding from it by looking up four
 * required children in a fixed order: the app bar include, the pay button, the loader and the
 * payment info view. Each lookup runs only after the previous one succeeds, so the first missing
 * view ends the chain. Its id is recorded and turned into a resource name for the
 * NullPointerException message.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

internal object GooglePayBindingInflater : (LayoutInflater) -> GooglePayBinding {
    override fun invoke(layoutInflater: LayoutInflater): GooglePayBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // unattached to any container.
        val rootView = layoutInflater.inflate(R.layout.cp_fragment_google_pay, null, false)
        // Holds the id of the first missing view. Every path that reaches getResourceName sets it
        // in exactly one else branch, so the starting 0 is never looked up.
        var index = 0
        val view_appbar_include = ViewBindings.findChildViewById<View>(rootView, R.id.appbar_include)
        if (view_appbar_include != null) {
            val appbarBinding = AppBarBinding.bind(view_appbar_include)
            val view_google_pay_button = ViewBindings.findChildViewById<View>(rootView, R.id.google_pay_button)
            if (view_google_pay_button != null) {
                // If the view with this id is not a RelativeLayout, the cast throws
                // ClassCastException instead of the missing-view message.
                val relativeLayoutBinding = RelativeLayoutBinding(view_google_pay_button as RelativeLayout)
                val loader = ViewBindings.findChildViewById<ProcessingView>(rootView, R.id.loader)
                if (loader != null) {
                    val paymentInfo = ViewBindings.findChildViewById<PaymentInfoView>(rootView, R.id.payment_info)
                    if (paymentInfo != null) {
                        // The cast requires the layout's root element to be a ConstraintLayout.
                        val binding = GooglePayBinding(
                            rootView as ConstraintLayout, appbarBinding, relativeLayoutBinding,
                            loader, paymentInfo
                        )
                        return binding
                    }
                    else {
                        index = R.id.payment_info
                    }
                }
                else {
                    index = R.id.loader
                }
            }
            else {
                index = R.id.google_pay_button
            }
        }
        else {
            index = R.id.appbar_include
        }
        // getResourceName returns the full package:type/entry name, which makes the message point
        // to the exact missing id.
        val name = rootView.resources.getResourceName(index)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
