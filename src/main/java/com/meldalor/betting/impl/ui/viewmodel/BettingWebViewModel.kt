/*
 * ViewModel for a web betting screen. Bottom-sheet and unauthorized-controls behaviour is
 * forwarded to injected delegates through Kotlin interface delegation. openEvent turns event JSON
 * into a navigation payload, and clearing the ViewModel unregisters the bet delegate.
 */
package com.meldalor.betting.impl.ui.viewmodel

import com.meldalor.betting.impl.ui.delegate.IBettingWebBottomSheetVMDelegate
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.google.gson.Gson

import javax.inject.Inject

class BettingWebViewModel @Inject constructor(
	scopesProvider: IScopesProvider,
	schedulerProvider: ISchedulerProvider,
	unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
	private val betDelegate: IBettingWebBottomSheetVMDelegate,
	private val gson: Gson
) : BaseViewModel(scopesProvider, schedulerProvider), IBettingWebViewModel,
	IBettingWebBottomSheetVMDelegate by betDelegate,
	IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate {

	override val redirectEvent = SingleLiveEvent<BaseScreenPayload>()

	/**
	 * Expects JSON with an eventId and an optional place. A missing place yields a null lineType
	 * instead of calling LineType.byPlace.
	 */
	override fun openEvent(json: String) {
		val data = gson.fromJson(json, EventData::class.java)

		// postValue rather than setValue allows this to be called from a non-main thread.
		redirectEvent.postValue(
			EventPayload(
				eventId = data.eventId,
				lineType = data.place?.let { LineType.byPlace(it) }
			)
		)
	}

	override fun onCleared() {
		// Drops the bet delegate's registration before the base class's onCleared runs.
		betDelegate.unregister()
		super.onCleared()
	}

	private data class EventData(
		val eventId: Int,
		val place: String?
	)
}
