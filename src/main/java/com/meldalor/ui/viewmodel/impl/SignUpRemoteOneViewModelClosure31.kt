/*
 * Maps a street string to the ViewErrorVO list that findErrors reports under the general
 * russianText rule set.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure31: Function<String, List<ViewErrorVO>> {
    override fun apply(street: String): List<ViewErrorVO> =
        findErrors(street, ViewErrorVO.Rules.GeneralRules.russianText())
}
