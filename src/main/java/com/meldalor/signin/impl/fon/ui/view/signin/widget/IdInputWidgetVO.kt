/*
 * The optional error text for an id field, where null clears the shown error.
 */
package com.meldalor.signin.impl.fon.ui.view.signin.widget

import com.solrerix.ui.core.common.vo.IStringVO

data class IdInputWidgetVO(
        val validationError: IStringVO?
)
