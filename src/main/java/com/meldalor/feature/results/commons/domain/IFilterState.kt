/*
 * Read and toggle contract for the result filter, Serializable so instances can be stored or
 * passed as serialized values; the companion holds two string keys for exchanging it.
 */
package com.meldalor.feature.results.commons.domain

import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import java.io.Serializable

interface IFilterState : Serializable {

    val selectedDiscipline: Set<Long>
    val isActiveStatus: Boolean
    val isFinishedStatus: Boolean

    fun setFilterItemChecked(item: FilterItem, isChecked: Boolean)
    fun isFilterItemChecked(item: FilterItem): Boolean
    fun setAllChecked(disciplines: List<ResultDiscipline>)
    fun setAllUnChecked()
    fun isEnabled(disciplines: List<ResultDiscipline>?): Boolean

    companion object {
        const val FILTER_REQUEST_KEY = "filter_result_key"
        const val FILTER_STATE_KEY = "filter_state_key"
    }
}
