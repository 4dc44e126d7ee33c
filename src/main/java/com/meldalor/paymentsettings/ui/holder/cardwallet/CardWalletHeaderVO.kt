package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * Header view object; the flag lets the header tell whether a tap should close editing.
 */
data class CardWalletHeaderVO(
        val id: String,
        val text: StringVO,
        /**
         * Флаг находится ли сейчас любая карта юзера в глобальном состоянии редактирования.
         */
        val isInGlobalEditMode: Boolean
) : IViewObject
