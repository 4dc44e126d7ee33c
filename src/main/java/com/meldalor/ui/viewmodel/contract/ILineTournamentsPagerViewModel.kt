/*
 * Extends the base pager contract for tournament lists with data and selection streams. Its
 * callbacks load tournaments, toggle, clear and confirm the selection, and proceed with filter
 * data.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.dto.DisciplineBasicsDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineTournamentVO
import io.reactivex.Observable

interface ILineTournamentsPagerViewModel : ILineBasePagerViewModel<LineTournamentVO> {

    val data: Observable<Resource<List<LineTournamentVO>>>

    val selectedItems: Observable<Collection<LineTournamentVO>>

    /**
     * Nullable, so implementations may have no discipline basics to report.
     */
    val disciplineBasics: List<DisciplineBasicsDTO>?

    //region Callbacks

    fun loadTournaments()

    fun clearSelection()

    fun confirmSelection(filterData: LineFilterFactory.Data)

    fun toggleSelection(element: LineTournamentVO)

    fun proceed(items: Collection<LineTournamentVO>, filterData: LineFilterFactory.Data)

    //endregion
}
