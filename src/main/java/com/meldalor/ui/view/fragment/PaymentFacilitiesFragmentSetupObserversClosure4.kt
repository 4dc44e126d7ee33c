/*
 * Reacts to a Boolean by switching the fragment's list container between two layouts in its
 * LinearLayout parent. True gives a pale strip sized to its content, with a horizontal layout
 * manager, then a smooth scroll to the adapter's selected item. False gives a white container that
 * fills the leftover height. Each branch changes the container's existing layout params in place
 * and assigns them back, then installs a new layout manager.
 */
package com.meldalor.ui.view.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meldalor.R
import kotlin.TypeCastException
import org.jetbrains.anko.backgroundColor

internal class PaymentFacilitiesFragmentSetupObserversClosure4(private val fragment: PaymentFacilitiesFragment) : (Boolean) -> Unit {

    override fun invoke(isInline: Boolean) {
        // Inline mode shows a compact strip; otherwise the list fills the remaining height
        if (isInline) {
            fragment.rcvContainer.backgroundColor = ContextCompat.getColor(fragment.baseActivity,
                com.meldalor.R.color.pale_white
            )
            val view: View = fragment.rcvContainer
            val layoutParams = view.layoutParams
                ?: throw TypeCastException("null cannot be cast to non-null type LP")
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With weight 0 the parent gives no extra space, so the height comes from the content
            // alone.
            params.weight = 0f
            // Assigning the params back is what asks the view to lay itself out again with the new
            // size.
            view.layoutParams = layoutParams
            fragment.rcvContainer.recyclerView.layoutManager =
                PaymentFacilitiesFragmentSetupObserversSpecialInlinedApplyLambda4x1(
                    fragment.baseActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                    200f,
                    this
                )
            // Runs after the new layout manager is set, so the scroll uses the horizontal strip.
            fragment.rcvContainer.recyclerView.smoothScrollToPosition(fragment.adapter.selectedItemPosition())
        } else {
            fragment.rcvContainer.backgroundColor = ContextCompat.getColor(fragment.baseActivity, R.color.white)
            val view: View = fragment.rcvContainer
            val layoutParams = view.layoutParams
                ?: throw TypeCastException("null cannot be cast to non-null type LP")
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Match-parent with weight 1 lets the container take the space its siblings leave.
            params.weight = 1f
            view.layoutParams = layoutParams
            fragment.rcvContainer.recyclerView.layoutManager = PaymentFacilitiesFragmentSetupObserversSpecialInlinedApplyLambda4x2(
                fragment.baseActivity,
                LinearLayoutManager.HORIZONTAL,
                this
            )
        }
    }
}
