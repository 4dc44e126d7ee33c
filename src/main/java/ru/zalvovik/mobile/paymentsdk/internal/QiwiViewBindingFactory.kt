/*
 * Turns an inflated root view into an SbpRefillBinding by looking up fourteen child views by id in
 * a fixed order. Each check is nested, so the binding is built only when every lookup succeeds.
 * The two include views are wrapped in their own binding classes, and the rest are passed on as
 * found. The local id always holds the id of the most recent lookup. When a lookup returns null,
 * control falls out of every nested if to the end, which turns that id into its resource name and
 * throws. Only the first missing view in the order is reported.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentinfo.presentation.PaymentInfoView

internal object QiwiViewBindingFactory : (View) -> SbpRefillBinding {
    /**
     * Called with the layout's root view. Whether this returns or throws depends only on which ids
     * exist below that view.
     */
    override fun invoke(view: View): SbpRefillBinding {
        // Holds the id of the view looked up last, reported if that view is missing
        var id: Int = R.id.appbar_include
        // ViewBindings.findChildViewById searches the descendants of the root's children, not the
        // root itself, and returns null when nothing matches.
        val appbarInclude = ViewBindings.findChildViewById<View>(view, id)
        if (appbarInclude != null) {
            // The app bar include is bound before the next lookup, so its own binding runs even
            // when a later view turns out to be missing.
            val appBarBinding = AppBarBinding.bind(appbarInclude)
            // Each reassignment has to come before its lookup. Placed after it, the error would
            // name the previous view, which was found.
            id = R.id.main_button_include
            val mainButtonInclude = ViewBindings.findChildViewById<View>(view, id)
            if (mainButtonInclude != null) {
                // Bound the same way as the app bar include and passed to the binding as
                // containerView.
                val containerView: ButtonBinding = ButtonBinding.bind(mainButtonInclude)
                id = R.id.payment_info
                // Example: if payment_info is absent, id is R.id.payment_info here and this check
                // fails. The throw below then reports payment_info, even if later views are also
                // absent.
                val paymentInfo = ViewBindings.findChildViewById<PaymentInfoView>(view, id)
                if (paymentInfo != null) {
                    id = R.id.processingView
                    val processingView = ViewBindings.findChildViewById<ProcessingView>(view, id)
                    if (processingView != null) {
                        id = R.id.recycler_wallets
                        // The remaining lookups follow the same pattern. Their order only decides
                        // which id is reported when more than one view is missing.
                        val recyclerWallets =
                            ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerWallets != null) {
                            id = R.id.save_wallet_container
                            val saveWalletContainer =
                                ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (saveWalletContainer != null) {
                                id = R.id.scrollable_content
                                val scrollableContent =
                                    ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (scrollableContent != null) {
                                    id = R.id.switch_save_wallet
                                    val switchSaveWallet =
                                        ViewBindings.findChildViewById<SwitchMaterial>(view, id)
                                    if (switchSaveWallet != null) {
                                        id = R.id.text_description
                                        val textDescription =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                        if (textDescription != null) {
                                            id = R.id.text_save_wallet
                                            val textSaveWallet =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                            if (textSaveWallet != null) {
                                                id = R.id.text_save_wallet_info
                                                val textSaveWalletInfo =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                if (textSaveWalletInfo != null) {
                                                    id =
                                                        R.id.wallet_number
                                                    val walletNumber =
                                                        ViewBindings.findChildViewById<TextInputEditText>(view, id)
                                                    if (walletNumber != null) {
                                                        id =
                                                            R.id.wallet_number_container
                                                        val walletNumberContainer =
                                                            ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                        if (walletNumberContainer != null) {
                                                            id =
                                                                R.id.wallet_number_layout
                                                            val walletNumberLayout =
                                                                ViewBindings.findChildViewById<TextInputLayout>(
                                                                    view,
                                                                    id
                                                                )
                                                            // Reached only after all fourteen lookups have
                                                            // returned non-null.
                                                            if (walletNumberLayout != null) {
                                                                // The root is cast to RelativeLayout, so a layout
                                                                // whose root is another type fails here with
                                                                // ClassCastException, even after every lookup
                                                                // passed.
                                                                return SbpRefillBinding(
                                                                    view as RelativeLayout,
                                                                    appBarBinding,
                                                                    containerView,
                                                                    paymentInfo,
                                                                    processingView,
                                                                    recyclerWallets,
                                                                    saveWalletContainer,
                                                                    scrollableContent,
                                                                    switchSaveWallet,
                                                                    textDescription,
                                                                    textSaveWallet,
                                                                    textSaveWalletInfo,
                                                                    walletNumber,
                                                                    walletNumberContainer,
                                                                    walletNumberLayout
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling through a failed check. id holds the first missing view's id,
        // and getResourceName turns it into a package:type/name string for the message.
        val missingId = view.resources.getResourceName(id)
        // A NullPointerException is thrown instead of returning null, so callers never get a
        // partial binding.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
