/*
 * RxJava BiFunction that joins two limitation lists into one new list, restriction limitations
 * first and verification limitations after; duplicates are kept and neither input is changed.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.restriction.ui.vo.LimitationVO
import io.reactivex.functions.BiFunction

internal object RestrictionCreatorCreateLimitationVOsClosure :
    BiFunction<List<LimitationVO>, List<LimitationVO>, List<LimitationVO>> {

    override fun apply(
        restrictionLimitations: List<LimitationVO>,
        verificationsLimitations: List<LimitationVO>
    ): List<LimitationVO> = restrictionLimitations.plus(verificationsLimitations)
}
