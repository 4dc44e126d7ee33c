/*
 * Builds a RecyclerView adapter delegate that shows each bank as a product row: a logo loaded
 * through the injected image loader with a default bank drawable, the bank name, a check mark and
 * a priority-bank caption. Clicks pass the row's current item to the caller's listener, and image
 * loading is cancelled when a row is recycled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Фабрика для [SbpBankViewState].
 */
internal class BankDelegateFactory(
    private val imageLoader: ImageLoader
) {

    /**
     * Создает и возвращает [AdapterDelegate] для отображения списка [SbpBankViewState].
     * @param onBankClickListener Обработчик нажатия на банк.
     * @return [AdapterDelegate] для отображения списка [SbpBankViewState].
     */
    fun createBankDelegate(
        onBankClickListener: (SbpBankViewState) -> Unit
    ): AdapterDelegate<List<SbpBankViewState>> =
        adapterDelegateViewBinding<SbpBankViewState, SbpBankViewState, ProductRowBinding>(
            { layoutInflater, root ->
                ProductRowBinding.inflate(layoutInflater, root, false)
            }
        ) {

            // Set once per view holder, but `item` is read at click time, so the listener gets
            // whichever bank is bound when the row is tapped.
            binding.root.setOnClickListener {
                onBankClickListener(item)
            }

            binding.secondaryText.gone()

            bind {
                binding.apply {
                    imageLoader.showImage(
                        item.logoUrl,
                        R.drawable.cp_ic_default_bank,
                        icon
                    )
                    primaryText.text = item.name
                    // INVISIBLE keeps the mark's space, so the row layout does not shift between
                    // checked and unchecked banks.
                    checked.visibility = if (item.isChecked) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    // Both branches are needed because views are reused; without the `gone()` a
                    // row that showed a default bank would keep its caption.
                    if (item.isDefaultBank) {
                        secondaryText.visible()
                        secondaryText.setText(R.string.cp_sbp_priority_bank_description)
                    } else {
                        secondaryText.gone()
                    }
                }
            }

            // Cancels the load started in `bind`, so a recycled icon view keeps no request for the
            // bank it showed before.
            onViewRecycled {
                imageLoader.cancelLoading(binding.icon)
            }
        }

}
