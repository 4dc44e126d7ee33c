/*
 * Wires the widget creator for event catalog tables. Each EventCatalogTableType is mapped to the
 * creator that builds its table. The map is handed to EventCatalogTableWidgetCreator together with
 * a special-table creator and a group-table creator.
 */
package com.meldalor.event.di.module

import com.meldalor.event.domain.model.EventCatalogTableType
import com.meldalor.event.ui.catalog.EventCatalogGroupTableCreator
import com.meldalor.event.ui.catalog.EventCatalogTableWidgetCreator
import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogAllMatchTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogExactScoreTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogGeneralTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogHandicapTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogMainQuotesTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogNPointTableCreator
import com.meldalor.event.ui.catalog.plaintablecreator.EventCatalogTotalTableCreator
import com.meldalor.event.ui.catalog.specialtablecreator.SpecialTableCreator

import dagger.Module
import dagger.Provides

@Module
class EventCatalogModule {

    /**
     * This provider is unscoped, so each request builds a new map and new creator objects. Several
     * types share one creator class. TIME_MATCH, PERIOD_MATCH, SET_MATCH, INNING_MATCH and
     * MAP_MATCH all use EventCatalogAllMatchTableCreator. INTERVAL, TOTAL_INTERVAL and
     * OTHER_CUSTOM_TYPE use the general creator, as GENERAL does. Each entry still gets its own
     * instance. A new EventCatalogTableType value has no entry in this map unless a line for it is
     * added here.
     */
    @Provides
    fun provideEventCatalogWidgetCreator(): IEventCatalogTableWidgetCreator =
            EventCatalogTableWidgetCreator(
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
                            EventCatalogTableType.EXACT_SCORE to EventCatalogExactScoreTableCreator(),
                            EventCatalogTableType.N_POINT to EventCatalogNPointTableCreator(),
                            EventCatalogTableType.INTERVAL to EventCatalogGeneralTableCreator(),
                            EventCatalogTableType.TOTAL_INTERVAL to EventCatalogGeneralTableCreator(),
                            EventCatalogTableType.OTHER_CUSTOM_TYPE to EventCatalogGeneralTableCreator()
                    ),
                    SpecialTableCreator(),
                    EventCatalogGroupTableCreator()
            )

}
