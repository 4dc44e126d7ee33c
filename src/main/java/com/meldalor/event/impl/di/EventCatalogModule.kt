/*
 * Dagger module that assembles the event catalog table widget creator from a map of table types to
 * table creators, plus a special creator and a group creator. Each EventCatalogTableType key picks
 * the creator that builds tables of that type, and several types reuse the same creator class.
 * Only the exact score creator takes an injected dependency, the logo mapper. The provider is
 * unscoped, so each injection builds a fresh map and fresh creator instances.
 */
package com.meldalor.event.impl.di

import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.event.api.domain.model.EventCatalogTableType
import com.meldalor.event.impl.ui.catalog.EventCatalogGroupTableCreator
import com.meldalor.event.impl.ui.catalog.EventCatalogTableWidgetCreator
import com.meldalor.event.impl.ui.catalog.IEventCatalogGroupTableCreator
import com.meldalor.event.impl.ui.catalog.IEventCatalogSpecialTableCreator
import com.meldalor.event.impl.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogAllMatchTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogExactScoreTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogGeneralTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogHandicapTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogMainQuotesTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogNPointTableCreator
import com.meldalor.event.impl.ui.catalog.plaintablecreator.EventCatalogTotalTableCreator
import com.meldalor.event.impl.ui.catalog.specialtablecreator.SpecialTableCreator

import dagger.Module
import dagger.Provides

@Module
internal class EventCatalogModule {

    /**
     * ILogoMapper comes from the graph and is used only to build the exact score creator.
     */
    @Provides
    fun provideEventCatalogWidgetCreator(
        logoMapper: ILogoMapper
    ): IEventCatalogTableWidgetCreator {
        // Each key gets its own creator instance: for example, the six match types get six
        // separate EventCatalogAllMatchTableCreator objects, and GENERAL, INTERVAL, TOTAL_INTERVAL
        // and OTHER_CUSTOM_TYPE get four separate general creators. A new table type needs a new
        // key here before it can map to any creator.
        return EventCatalogTableWidgetCreator(
            hashMapOf(
                EventCatalogTableType.GENERAL to EventCatalogGeneralTableCreator(),
                EventCatalogTableType.MAIN_OUTCOMES to EventCatalogMainQuotesTableCreator(),
                EventCatalogTableType.MAIN_HANDS to EventCatalogHandicapTableCreator(),
                EventCatalogTableType.MAIN_TOTALS to EventCatalogTotalTableCreator(),
                EventCatalogTableType.TIME_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.PERIOD_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.SET_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.INNING_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.MAP_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.DRAW_MATCH to EventCatalogAllMatchTableCreator(),
                EventCatalogTableType.EXACT_SCORE to EventCatalogExactScoreTableCreator(logoMapper),
                EventCatalogTableType.N_POINT to EventCatalogNPointTableCreator(),
                EventCatalogTableType.INTERVAL to EventCatalogGeneralTableCreator(),
                EventCatalogTableType.TOTAL_INTERVAL to EventCatalogGeneralTableCreator(),
                EventCatalogTableType.OTHER_CUSTOM_TYPE to EventCatalogGeneralTableCreator()
            ),
            SpecialTableCreator() as IEventCatalogSpecialTableCreator,
            EventCatalogGroupTableCreator() as IEventCatalogGroupTableCreator
        )
    }
}
