/*
 * Shows one fixed list row that offers choosing another bank, and reports taps on it through the
 * supplied callback. The click listener and the hidden secondary text are set once when the holder
 * is created. The bind block then resets the icon, the text and both hidden views on every bind.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isGone
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class BankSelectDelegate(
    private val onSelectBankClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<SingletonHolder, ProductRowBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SingletonHolder, ProductRowBinding>) = with(holder) {
        // The row ignores which view was tapped and only runs the callback.
        binding.root.setOnClickListener { it.onBankItemClick() }
        binding.secondaryText.isGone = true
        bind {
            with(binding) {
                icon.setImageResource(R.drawable.cp_add_plus)
                primaryText.text = context.getString(R.string.cp_sbp_refill_select_pocket_another_bank_item)
                // This is hidden again on each bind, so a reused row never shows secondary text.
                secondaryText.isGone = true
                checked.isGone = true
            }
        }
    }

    private fun View.onBankItemClick() = onSelectBankClick()
}
