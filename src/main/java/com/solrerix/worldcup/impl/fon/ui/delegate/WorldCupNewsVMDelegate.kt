/*
 * Turns the World Cup table stream into news rows for the screen. The news entries of each emitted
 * table become image-and-title items with 8dp vertical dividers between them, and these are
 * wrapped in one news block followed by a 16dp horizontal divider. The delegate keeps no state of
 * its own: the use case supplies the data, and the scheduler and scope providers are only passed
 * on to BaseVMDelegate.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupNewsItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupNewsVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.uikit.widgets.divider.DividerVO

import io.reactivex.Observable

import javax.inject.Inject

class WorldCupNewsVMDelegate @Inject constructor(
        schedulerProvider: ISchedulerProvider,
        scopesProvider: IScopesProvider,
        private val worldCupDataUC: IWorldCupDataUC
) : BaseVMDelegate(schedulerProvider, scopesProvider),
        IWorldCupNewsVMDelegate {

    /**
     * This is a getter, so each read builds a new mapped chain over rxWorldCupTable, and callers
     * that read it separately get separate chains.
     */
    override val rxNewsState: Observable<List<IViewObject>>
        get() = worldCupDataUC.rxWorldCupTable
                .map { cTable ->
                    val table: WorldCupTable? = cTable.instanceOrNull

                    // This is null when instanceOrNull yields no table or the table's news is
                    // null; otherwise it holds one VO per news entry, in the same order, keyed by
                    // the entry id.
                    val newsVOsList = table?.news
                            ?.map { newsItemVO ->
                                WorldCupNewsItemVO(
                                        id = newsItemVO.id,
                                        image = IImageVO.Url(
                                                newsItemVO.pictureUrl
                                        ),
                                        title = IStringVO.Plain(
                                                newsItemVO.title
                                        )
                                )
                            }

                    // Null news and empty news both give an empty list, so neither the news block
                    // nor the trailing divider is shown.
                    if (newsVOsList.isNullOrEmpty()) {
                        return@map listOf<IViewObject>()
                    }

                    // A divider goes before every item except the first: three items give item,
                    // news_divider_1, item, news_divider_2, item, five views in all.
                    val newsVOsListWithDividers = newsVOsList.mapIndexed { index, newsItemVO ->
                        val verticalDivider =
                                if (index == 0) null else DividerVO.Vertical(
                                        id = "news_divider_$index",
                                        width = ISizeVO.Dip(8)
                                )
                        listOfNotNull(verticalDivider, newsItemVO)
                    }.flatten()

                    val newsBlockVO = WorldCupNewsVO(
                            items = newsVOsListWithDividers
                    )

                    listOf(
                            newsBlockVO,
                            DividerVO.Horizontal(
                                    id = "news_block_divider",
                                    backgroundColor = IColorVO.Attribute(R.attr.color_bg_world_cup_2022_football),
                                    height = ISizeVO.Dip(16)
                            )
                    )
                }
}
