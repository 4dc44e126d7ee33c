package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.CpTableRowView
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

/**
 * Binding of cp_fragment_tinkoff_pay, made by TinkoffPayBindingInflater.
 */
internal class TinkoffPayBinding(
    root: ConstraintLayout,
    val appbarInclude: AppBarBinding,
    val loader: ProcessingView,
    val mainButton: FrameLayout,
    val paymentInfo: PaymentInfoView,
    val pocket: CpTableRowView,
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}
