package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A pocket row of the SBP refill pocket selection (bank icon by the pocket's bank, pocket name, check
 * mark); a tap selects the pocket.
 */
internal fun sbpPocketDelegate(
    imageLoader: ImageLoader,
    onPocketClickListener: (SbpRefillPocketItem) -> Unit,
    iconBaseUrl: String?,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SbpRefillPocketItem, Any, ProductRowBinding>(
        { layoutInflater, root -> ProductRowBinding.inflate(layoutInflater, root, false) },
        on = PocketTypeFilter(),
        block = BankItemDelegate(onPocketClickListener, iconBaseUrl, imageLoader)
    )

/**
 * The "another bank" row; a tap opens the bank selection.
 */
internal fun selectBankDelegate(
    onSelectBankClick: () -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SingletonHolder, Any, ProductRowBinding>(
        { layoutInflater, root -> ProductRowBinding.inflate(layoutInflater, root, false) },
        block = BankSelectDelegate(onSelectBankClick)
    )

/**
 * The payment countdown row; the timer view follows the given lifecycle owner.
 */
internal fun paymentTimerDelegate(
    lifecycleOwner: LifecycleOwner,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentCountdownTimerItem, Any, TimerBinding>(
        CountdownTimerBinder,
        on = CountdownTimerItemPredicate(),
        block = PocketAdapterBinder(lifecycleOwner)
    )
