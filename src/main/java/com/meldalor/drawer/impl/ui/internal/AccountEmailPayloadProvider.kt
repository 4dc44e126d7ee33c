package com.meldalor.drawer.impl.ui.internal

import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану email.
 */
internal object AccountEmailPayloadProvider : () -> BaseScreenPayload {

    /**
     * Each call returns a new EmailPayload, so callers never share one payload instance between
     * navigations.
     */
    override fun invoke(): BaseScreenPayload = EmailPayload()
}
