/*
 * Sealed view-object type describing an input field's helper text: Error holds a nullable
 * validation message, Label holds a nullable label, and each subtype supplies the id it overrides.
 */
package com.solrerix.ui.password_recovery.widget.input

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

/**
 *
 * VO to describe error or label for input field.
 *
 */
sealed class RecoveryTypeInputWidgetVO : IViewObjectV2, IViewObject {

    data class Error(
        override val id: String,
        val validationError: IStringVO?,
    ) : RecoveryTypeInputWidgetVO()

    data class Label(
        override val id: String,
        val label: IStringVO?,
    ) : RecoveryTypeInputWidgetVO()

}
