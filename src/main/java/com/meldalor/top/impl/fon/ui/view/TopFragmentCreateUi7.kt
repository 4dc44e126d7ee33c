package com.meldalor.top.impl.fon.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

/**
 * Обновление ограничения ставки в шторке купона.
 */
internal class TopFragmentCreateUi7(private val receiver: BetBottomSheet): (Boolean) -> Unit by receiver::updateBetRestriction
