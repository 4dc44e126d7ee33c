/*
 * Maps a lastName string to the ViewErrorVO list that findErrors reports under the general
 * russianName rule set.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure4: Function<String, List<ViewErrorVO>> {
    override fun apply(lastName: String): List<ViewErrorVO> =
        findErrors(lastName, ViewErrorVO.Rules.GeneralRules.russianName())
}
