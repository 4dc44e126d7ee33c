/*
 * Declares a one-shot lookup of an event by id, whose fallible result may hold no event.
 */
package com.solrerix.worldcup.api.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupEventWithTeamInfo
import com.meldalor.core.api.data.FallibleInstance
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IWorldCupEventUC {

	fun getWorldCupEvent(eventId: Int): Single<FallibleInstance<Optional<WorldCupEventWithTeamInfo>>>

}
