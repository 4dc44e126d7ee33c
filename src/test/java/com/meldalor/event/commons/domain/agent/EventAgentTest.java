package com.meldalor.event.commons.domain.agent;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.event.api.domain.model.EventCatalogModel;
import com.meldalor.event.api.domain.model.EventCatalogTableModel;
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO;
import com.meldalor.event.impl.ui.holder.eventquote.mainquotes.EventFullMainQuoteEpoxyModel_;
import com.solrerix.app.AppStartTest;
import com.solrerix.domain.event.model.EventData;
import com.solrerix.domain.event.model.LineupData;
import com.solrerix.domain.event.model.QuoteData;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The event screen: an event's score, quotes and market tables from the backend stand-in, as the screen loads them. */
@RunWith(AppStartTest.HostRunner.class)
public class EventAgentTest {

    private static EventAgent loaded(int eventId) throws Exception {
        EventAgent agent = provided(EventAgent.class);
        assertTrue(agent.loadLineup(eventId, LineType.LIVE, 1).subscribeOn(Schedulers.io()).blockingAwait(20, TimeUnit.SECONDS));
        return agent;
    }

    @Test(timeout = 120_000)
    public void aLiveEventOpensWithItsScoreQuotesAndATableForEachMarketAndAnUnknownOneIsNotFound() throws Exception {
        BackendStub backend = startBackend();
        try {
            EventAgent event = loaded(5001);

            // Spartak — Zenit is live at 1:0 with its result and total markets (stubs/backendstub/data/line.json).
            LineupData lineup = ((FallibleInstance.Success<LineupData>) event.getRxLineupData().getValue()).getInstance();
            EventData main = lineup.getMainEvent();
            assertEquals("Spartak — Zenit Russia. Premier League LIVE 1:0", main.getName() + " "
                    + main.getTournamentInfo().getTournamentName() + " " + main.getLineType() + " "
                    + main.getScoreInfo().getScore1() + ":" + main.getScoreInfo().getScore2());
            List<String> quotes = new ArrayList<>();
            for (QuoteData quote : main.getQuotes()) quotes.add(quote.getQuoteId() + "=" + quote.getValue() + (quote.getParam() == null ? "" : "@" + quote.getParam()));
            assertEquals(Arrays.asList("921=2.95", "922=3.3", "923=2.45", "930=1.95@2.5", "931=1.85@2.5"), quotes);
            // The live football tab holds a table a market, whose cells are the event's quotes.
            EventCatalogModel catalog = ((FallibleInstance.Success<EventCatalogModel>) event.getRxEventCatalog().getValue()).getInstance();
            List<String> tables = new ArrayList<>();
            for (EventCatalogTableModel table : catalog.getActualConfig(lineup.getDisciplineId(), LineType.LIVE).getTables().values()) {
                tables.add(table.getId() + " " + new java.util.TreeSet<>(table.getQuotes()));
            }
            assertEquals(Arrays.asList("grid1 [921, 922, 923]", "grid2 [930, 931]"), tables);

            // An event that the line does not hold: the screen shows it as not found.
            assertTrue(loaded(9999).getRxLineupData().getValue() instanceof FallibleInstance.Error);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aMainQuotesRowWhoseContentChangedIsRebound() {
        // Same id, as the event page builds it; only the row's content differs, so the list's diff
        // must see a change and bind the row again.
        EventFullMainQuoteEpoxyModel_ before = new EventFullMainQuoteEpoxyModel_().id("page_row_full_main_quote_p")
                .viewObject(new EventFullMainQuoteVO("row", 1f, Collections.emptyList(), Collections.emptyList()));
        EventFullMainQuoteEpoxyModel_ after = new EventFullMainQuoteEpoxyModel_().id("page_row_full_main_quote_p")
                .viewObject(new EventFullMainQuoteVO("row", 0.5f, Collections.emptyList(), Collections.emptyList()));
        assertNotEquals(before, after);
    }
}
