/*
 * Holds what a biometric toggle shows: its text, whether it is checked and enabled, and a
 * programmatic-change flag.
 */
package com.meldalor.pinsettings.impl.ui.state

import com.solrerix.ui.core.common.vo.IStringVO

data class BiometricState(
    val title: IStringVO,
    val description:IStringVO?,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val isSetProgrammatically: Boolean,
)
