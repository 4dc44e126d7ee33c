/*
 * Turns content filters into world cup news items. The query results of every filter are joined in
 * filter order, each raw item is converted or dropped, and the list is wrapped with
 * asFallibleInstance.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupNewsItem
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.content.api.domain.data.ContentFilter

/**
 * Загрузка новостей по фильтрам контента; остаются только новости из worldCupData.newsIds
 */
internal class WorldCupDataUCUpdateWorldCupTable13 (
    private val worldCupData: WorldCupData,
    private val worldCupDataUC: WorldCupDataUC
) : (List<ContentFilter>) -> FallibleInstance<List<WorldCupNewsItem>> {
    override fun invoke(contentFilters: List<ContentFilter>): FallibleInstance<List<WorldCupNewsItem>> {
        // A null newsIds is treated as empty, so every item is dropped and the list comes out
        // empty.
        return (worldCupData.newsIds ?: emptyList()).let { newsIds ->
            contentFilters.flatMap { worldCupDataUC.newsRepository.getPreparedContentByFilter(it) }.mapNotNull {
                val id = it.id
                val caption = it.getOptionalString("caption")
                val headImage = worldCupDataUC.run {
                    it.getOptionalUrl("picture", appFeatures.staticUrl)
                }
                // An item returned by several filters is kept once per filter, because nothing
                // removes duplicates.
                if (newsIds.contains(id) && caption != null && headImage != null) {
                    WorldCupNewsItem(id, caption, headImage)
                } else {
                    null
                }
            }
        }.asFallibleInstance()
    }
}
