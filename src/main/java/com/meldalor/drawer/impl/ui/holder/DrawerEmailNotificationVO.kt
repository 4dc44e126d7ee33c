/*
 * Holds a notification's kind and text, plus optional action text defaulting to null.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO

data class DrawerEmailNotificationVO(
        val type: DrawerEmailNotificationType,
        val text: IStringVO,
        val action: IStringVO? = null
)
