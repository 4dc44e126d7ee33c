package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The transfer message row (cp_item_message): the icon opens the message editor, the text shows the
 * message or the default one.
 */
internal fun transferMessageAdapterDelegate(
    onEditMessageClick: () -> Unit
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TransferMessageItem, Any, TextIconBinding>(
        ItemMessageViewBinder,
        block = EditMessageAdapterBinder(onEditMessageClick)
    )

/**
 * The "choose a bank to transfer to this phone" row (cp_item_choose_bank_sbp).
 */
internal fun transferPhoneAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TransferPhoneItem, Any, FrameLayoutBinding>(
        ChooseBankItemBinder,
        on = ItemTypePredicate2(),
        block = AdapterDelegateBinder
    )
