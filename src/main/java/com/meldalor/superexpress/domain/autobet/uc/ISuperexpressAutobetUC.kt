/*
 * Defines the autobet use case that the UI consumes: streams of autobet items and
 * insufficient-balance notices, error dialog data as LiveData, and an Interaction through which
 * the UI sends its events.
 */
package com.meldalor.superexpress.domain.autobet.uc

import androidx.lifecycle.LiveData

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetItem
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ISuperexpressAutobetUC {

	interface Interaction {

		fun handleUiEvent(event: InternalSuperexpressAutobetEvent)
	}

	val rxAutobetItem: Observable<SuperexpressAutobetItem>

	/**
	 * Optional lets this stream emit an absent value as well as a string.
	 */
	val rxInsufficientBalance: Observable<Optional<String>>

	val errorDialogMessage: LiveData<ErrorData>

	fun createInteraction(): Interaction
}
