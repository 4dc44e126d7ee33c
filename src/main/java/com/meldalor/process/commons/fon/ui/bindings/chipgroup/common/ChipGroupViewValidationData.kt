/*
 * Validation outcome for a chip group; only IsValid makes a mandatory group valid in
 * ChipGroupViewGlue.
 */
package com.meldalor.process.commons.fon.ui.bindings.chipgroup.common

import com.solrerix.ui.core.common.vo.IStringVO

sealed class ChipGroupViewValidationData {
    object IsValid : ChipGroupViewValidationData()
    data class IsInvalid(val errorText: IStringVO = IStringVO.Plain("")) : ChipGroupViewValidationData()
}
