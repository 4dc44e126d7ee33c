/*
 * Maps a list of limitations to an Optional of its first element for an RxJava chain.
 */
package com.meldalor.drawer.ui.viewmodel

import com.meldalor.restriction.ui.vo.LimitationVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object DrawerViewModelClosure10 : Function<List<LimitationVO>, Optional<LimitationVO>> {
    override fun apply(limitations: List<LimitationVO>): Optional<LimitationVO> {
        // An empty list yields an empty Optional.
        return limitations.firstOrNull().toOptional()
    }
}
