/*
 * HidePopup is a singleton. ShowMessage wraps a nullable popup view object and, not being a data
 * class, compares by identity.
 */
package com.meldalor.inappmessaging.api.domain.data

import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

sealed class InAppMessagesPopupEvent {

    object HidePopup : InAppMessagesPopupEvent()

    class ShowMessage(
        val message: InAppMessagePopupVO?,
    ) : InAppMessagesPopupEvent()

}
