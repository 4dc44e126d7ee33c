/*
 * Wraps a bonuses fragment so each PromoCodeResult is handed to its showPromoCodeResult.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.promocode.PromoCodeResult

private class ShowPromoCodeResultReference(private val receiver: BonusesFragment) :
    (PromoCodeResult) -> Unit by receiver::showPromoCodeResult
