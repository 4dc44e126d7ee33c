package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Бонусы".
 */
internal object BonusesPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new BonusesPayloadV2 with default arguments and no parameters taken from
     * the drawer.
     */
    override fun invoke(): BaseScreenPayload = BonusesPayloadV2()
}
