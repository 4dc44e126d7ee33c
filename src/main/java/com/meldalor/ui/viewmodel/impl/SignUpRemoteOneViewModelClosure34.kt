/*
 * Checks a zip string against the custom zip rules and returns the ViewErrorVO list that
 * findErrors builds for it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure34: Function<String, List<ViewErrorVO>> {
    override fun apply(zip: String): List<ViewErrorVO> =
        findErrors(zip, ViewErrorVO.Rules.CustomRules.zip())
}
