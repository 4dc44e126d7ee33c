package com.solrerix.ui.bonuses.api.delegate.bonusdetails

/**
 * Lets the view model side close the details dialog.
 */
interface IBonusDetailsViewDelegate {
    /** Закрытие диалогового окна */
    fun dismiss()
}
