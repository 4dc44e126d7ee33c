package com.solrerix.bets.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

/**
 * Contract for the bet type picker screen: a list to render, a tap handler, and a one-shot result.
 */
interface IBettingHistoryFilterViewModel : IViewModel {

	/**
	 * Подготавливаем список фильтров
	 * */
	val items: LiveData<List<IViewObject>>

	/**
	 * Событие с выбранным фильтром
	 * */
	val setResultEvent: LiveData<BetTypeFilterVO>

	/**
	 * Выбор фильтра
	 * @param filter - фильтр, на который нажал юзер
	 * */
	fun selectFilter(filter: BetTypeFilterVO)

	/**
	 * Сохранение выбранного фильтра
	 * */
	fun saveResult()

}
