package com.meldalor.drawer.impl.ui.internal

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану изменения номера телефона.
 */
internal object AccountPhoneChangePayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new PhoneChangePayload with default arguments and no data from the
     * account.
     */
    override fun invoke(): BaseScreenPayload = PhoneChangePayload()
}
