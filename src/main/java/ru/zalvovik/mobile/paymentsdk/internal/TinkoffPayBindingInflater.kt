/*
 * Inflates the Tinkoff Pay screen layout and builds a TinkoffPayBinding from it. The object is
 * itself a function from LayoutInflater to binding, so it can be passed wherever such a factory is
 * expected. Each required child view is looked up by id in turn, and the first one that is missing
 * stops the process by throwing. The views that are found are then cast to their expected widget
 * types.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpTableRowView
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

internal object TinkoffPayBindingInflater : (LayoutInflater) -> TinkoffPayBinding {
    override fun invoke(inflater: LayoutInflater): TinkoffPayBinding {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root view goes.
        val root = inflater.inflate(R.layout.cp_fragment_tinkoff_pay, null, false)
        // The appbar include is wrapped in AppBarBinding rather than kept as a plain View.
        val appbarInclude = ViewBindings.findChildViewById<View>(root, R.id.appbar_include)
            ?.let { AppBarBinding.bind(it) }
            ?: return throwMissingView(R.id.appbar_include, root.resources)
        val loader = ViewBindings.findChildViewById<View>(root, R.id.loader)
            ?: return throwMissingView(R.id.loader, root.resources)
        val mainButton = ViewBindings.findChildViewById<View>(root, R.id.main_button)
            ?: return throwMissingView(R.id.main_button, root.resources)
        val paymentInfo = ViewBindings.findChildViewById<View>(root, R.id.payment_info)
            ?: return throwMissingView(R.id.payment_info, root.resources)
        val tPay = ViewBindings.findChildViewById<View>(root, R.id.pocket)
            ?: return throwMissingView(R.id.pocket, root.resources)
        // These casts are not checked the way the lookups are, so a view of another type in the
        // layout throws ClassCastException here.
        return TinkoffPayBinding(
            root = root as ConstraintLayout,
            appbarInclude = appbarInclude,
            loader = loader as ProcessingView,
            mainButton = mainButton as FrameLayout,
            paymentInfo = paymentInfo as PaymentInfoView,
            pocket = tPay as CpTableRowView,
        )
    }

    /**
     * Builds the message from the id's full resource name. The Nothing return type lets the call
     * sit on the right side of each elvis operator.
     */
    private fun throwMissingView(@IdRes id: Int, resources: Resources): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
