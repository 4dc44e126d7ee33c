/*
 * Binds an inflated wallet fragment layout to a CpFragmentWalletBinding by looking up each
 * required child by ID. Included layouts (app bar, pocket row, main button) are wrapped in their
 * own bindings, and the other views are taken as their expected view types. Lookups run in a fixed
 * order and stop at the first missing view with a NullPointerException, so no binding is built
 * from a partial layout.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

internal val WalletBindingFactory: ((view: View) -> CpFragmentWalletBinding) = { view: View ->
  val rootView = view
  val appBarId: Int = R.id.appbar_include
  val appBarView: View? = ViewBindings.findChildViewById(rootView, appBarId)
  if (appBarView == null) {
    // The message names the resource from the ID, so the missing view can be found in the layout.
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(appBarId)}")
  }
  val appBarBinding = AppBarBinding.bind(appBarView)
  val descriptionContainerId: Int = R.id.description_container
  val descriptionContainer: FrameLayout? = ViewBindings.findChildViewById(rootView, descriptionContainerId)
  if (descriptionContainer == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(descriptionContainerId)}")
  }
  val pocketItemId: Int = R.id.item_pocket_include
  val pocketItemView: View? = ViewBindings.findChildViewById(rootView, pocketItemId)
  if (pocketItemView == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(pocketItemId)}")
  }
  val productRowBinding = ProductRowBinding.bind(pocketItemView)
  val mainButtonId: Int = R.id.main_button_include
  val mainButtonView: View? = ViewBindings.findChildViewById(rootView, mainButtonId)
  if (mainButtonView == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(mainButtonId)}")
  }
  val buttonBinding = ButtonBinding.bind(mainButtonView)
  val paymentInfoId: Int = R.id.payment_info
  val paymentInfo: PaymentInfoView? = ViewBindings.findChildViewById(rootView, paymentInfoId)
  if (paymentInfo == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(paymentInfoId)}")
  }
  val processingViewId: Int = R.id.processingView
  val processingView: ProcessingView? = ViewBindings.findChildViewById(rootView, processingViewId)
  if (processingView == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(processingViewId)}")
  }
  val scrollableContentId: Int = R.id.scrollable_content
  val scrollableContent: LinearLayout? = ViewBindings.findChildViewById(rootView, scrollableContentId)
  if (scrollableContent == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(scrollableContentId)}")
  }
  val textDescriptionId: Int = R.id.text_description
  val textDescription: MaterialTextView? = ViewBindings.findChildViewById(rootView, textDescriptionId)
  if (textDescription == null) {
    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(textDescriptionId)}")
  }
  CpFragmentWalletBinding(rootView as RelativeLayout, appBarBinding, descriptionContainer, productRowBinding, buttonBinding,
      paymentInfo, processingView, scrollableContent, textDescription)
}
