/*
 * Adapter delegate setup block for SBP pocket rows. The adapterdelegates library runs it once per
 * created view holder, while the callback registered with bind runs on every bind. The click
 * handler and the binder both read holder.item when they run, so neither captures a fixed item.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isInvisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class PocketDelegate(
    private val onPocketClick: (pocketViewState: SbpPocketViewState) -> Unit
) : (AdapterDelegateViewBindingViewHolder<SbpPocketViewState, ProductRowBinding>) -> Unit {
    private fun bindPocket(holder: AdapterDelegateViewBindingViewHolder<SbpPocketViewState, ProductRowBinding>) {
        val binding = holder.binding

        binding.root.setOnClickListener {
            clickPocket(
                onPocketClickListener = onPocketClick,
                holder = holder,
                view = it
            )
        }

        holder.bind(
            PocketBinder(holder)
        )
    }

    private companion object {
        private fun clickPocket(
            onPocketClickListener: (pocketViewState: SbpPocketViewState) -> Unit,
            holder: AdapterDelegateViewBindingViewHolder<SbpPocketViewState, ProductRowBinding>,
            view: View
        ) {
            // Reads the holder's current item at click time, so a recycled row reports the item it
            // now shows.
            onPocketClickListener(holder.item)
        }
    }

    private class PocketBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<SbpPocketViewState, ProductRowBinding>
    ) : (List<Any>) -> Unit {
        override fun invoke(payloads: List<Any>) {
            val binding = holder.binding

            binding.icon.setImageResource(R.drawable.cp_ic_icons_44_sbp)
            binding.primaryText.setText(R.string.cp_sbp)
            binding.secondaryText.setText(holder.item.pocketName)

            // INVISIBLE rather than GONE, so unchecked rows keep the check mark's space; payloads
            // are ignored and the whole row is redrawn.
            binding.checked.isInvisible = !holder.item.isChecked
        }
    }

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SbpPocketViewState, ProductRowBinding>) {
        this.bindPocket(holder)
    }
}
