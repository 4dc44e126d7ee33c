/*
 * Builds an optional problem state for a verification restriction from a title. An empty Optional
 * means none was produced.
 */
package com.meldalor.restrictions.api.fon.domain.controller

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.gojuno.koptional.Optional

import io.reactivex.Single

interface IVerificationRestrictionProblemStateCreator {

	fun createProblemStateVO(title: IStringVO): Single<Optional<ProblemStateVO>>
}
