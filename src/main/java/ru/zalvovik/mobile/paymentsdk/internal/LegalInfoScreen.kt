/*
 * Renders store state as a list screen and forwards user actions to the store as intents. The init
 * block wires the app bar, the list and the main button once. bindView then redraws the title,
 * list rows, button and loading overlay from each new state. showConfirmation dispatches the same
 * intent as the app bar's back navigation.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.zalvovik.mobile.paymentsdk.R

internal class LegalInfoScreen(
    viewBinding: () -> LegalInfoBinding
) : BaseMviView2<LegalInfoBinding, ScreenStore.ScreenState, ScreenStore.Intent>(viewBinding), ConfirmationView {

    /**
     * Declared before the init block, so it is already built when init attaches it to the list,
     * because property initializers and init blocks run in source order.
     */
    private val adapter: AsyncListDifferDelegationAdapter<Any> = createAdapter()

    init {
        val binding = viewBinding.invoke() as LegalInfoBinding
        binding.appbarInclude.appbar.setBackNavigation { dispatch(ScreenStore.Intent.ClickMainButton) }

        with(binding.legalInfoList) {
            adapter = this@LegalInfoScreen.adapter
            // Children are recycled when the list detaches, and item animations are off, so list
            // updates swap rows without animating.
            layoutManager = LinearLayoutManager(context).apply { recycleChildrenOnDetach = true }
            itemAnimator = null
        }
        binding.mainButton.setOnClickListener { dispatch(ScreenStore.Intent.ClickBack) }
    }

    override fun bindView(binding: LegalInfoBinding, model: ScreenStore.ScreenState) {
        val b = binding as LegalInfoBinding
        val m = model as ScreenStore.ScreenState

        b.appbarInclude.appbar.apply {
            setNavigationIcon(m.navIcon)
            setTitle(m.title)
        }

        // The rows are the state's items, then an optional logo row, then an optional footer row.
        // Example: three items with showSbpLogo set and a non-empty button title give five rows.
        // With no items, the logo is dropped even when showSbpLogo is set.
        adapter.items = with(m) {
            items +
                    (if (showSbpLogo && items.isNotEmpty()) {
                        listOf(
                            LogoItem(
                                imageResId = R.drawable.cp_ic_sbp_logo,
                                bottomPaddingPx = b.legalInfoList.context.resources.getDimensionPixelSize(
                                    R.dimen.cp_legal_info_sbp_bottom_padding
                                )
                            )
                        )
                    } else {
                        emptyList()
                    }) +
                    (if (mainButtonTitleResId == R.string.cp_empty) {
                        emptyList()
                    } else {
                        listOf(InstanceHolder)
                    })
        }

        b.mainButton.apply {
            isVisible = m.mainButtonTitleResId != R.string.cp_empty
            setText(m.mainButtonTitleResId)
        }

        with(b.processingView) {
            isVisible = m.isLoading
            // Title and message are always reset to the empty string resource, so only the
            // overlay's visibility follows the state.
            setTitle(R.string.cp_empty)
            setMessage(R.string.cp_empty)
        }
    }

    override fun showConfirmation() {
        dispatch(ScreenStore.Intent.ClickMainButton)
    }
}
