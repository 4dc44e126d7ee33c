/*
 * Maps a town string to the ViewErrorVO list that findErrors reports under the general russianText
 * rule set.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure28: Function<String, List<ViewErrorVO>> {
    override fun apply(town: String): List<ViewErrorVO> =
        findErrors(town, ViewErrorVO.Rules.GeneralRules.russianText())
}
