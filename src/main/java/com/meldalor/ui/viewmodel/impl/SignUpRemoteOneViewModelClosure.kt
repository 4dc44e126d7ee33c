/*
 * Maps a name string to the ViewErrorVO list that findErrors reports under the general russianName
 * rule set.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure: Function<String, List<ViewErrorVO>> {
    override fun apply(name: String): List<ViewErrorVO> =
        findErrors(name, ViewErrorVO.Rules.GeneralRules.russianName())
}
