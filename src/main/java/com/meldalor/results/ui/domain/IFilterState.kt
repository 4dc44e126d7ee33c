package com.meldalor.results.ui.domain

import com.meldalor.sdk.results.model.ResultDiscipline
import java.io.Serializable

/**
 * Контракт состояния фильтра, который может быть установлен на результатах.
 */
interface IFilterState : Serializable {

    /**
     * Идентификаторы выбранных видов спорта.
     */
    val selectedDiscipline: Set<Long>

    /**
     * Признак того, что включен фильтр по текущим (live) событиям.
     */
    val isActiveStatus: Boolean
    /**
     * Признак того, что включен фильтр по завершенным событиям.
     */
    val isFinishedStatus: Boolean


    /**
     * Sets or clears a single status toggle or sport selection.
     */
    fun setFilterItemChecked(item: FilterItem, isChecked: Boolean)

    fun isFilterItemChecked(item: FilterItem): Boolean

    /**
     * Turns on both statuses and adds every given discipline id to the selection.
     */
    fun setAllChecked(disciplines: List<ResultDiscipline>)

    fun setAllUnChecked()

    /**
     * Whether any part of the filter is active, so results should be narrowed.
     */
    val isEnabled: Boolean

    companion object {
        /**
         * Bundle and fragment-result keys; each must match on the sending and receiving screens.
         */
        const val FILTER_STATE_KEY = "filter_state_key"
        const val FILTER_REQUEST_KEY = "filter_result_key"
    }
}
