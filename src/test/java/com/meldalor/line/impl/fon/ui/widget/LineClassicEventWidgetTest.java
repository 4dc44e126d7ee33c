package com.meldalor.line.impl.fon.ui.widget;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.event.Event;
import com.meldalor.core.sportbook.api.event.EventMetaInfo;
import com.meldalor.core.sportbook.api.event.EventScore;
import com.meldalor.core.sportbook.api.event.EventScores;
import com.meldalor.core.sportbook.api.event.EventTime;
import com.meldalor.core.sportbook.api.event.EventType;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.core.sportbook.api.event.ScoreChange;
import com.meldalor.core.sportbook.api.event.TeamNames;
import com.meldalor.core.sportbook.api.event.TranslationInfo;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState;
import com.meldalor.core.sportbook.api.timer.data.EventTimeState;
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO;
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO;
import com.meldalor.line.impl.fon.R;
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState;
import com.meldalor.line.impl.fon.ui.internal.SportViewModelCommonMapper;
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.ui.core.common.vo.IStringVO;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A live event's score in the line's classic view, as Top shows it (stubs/backendstub/data/line.json:
 * CSKA 2 : 1 Lokomotiv).
 */
@RunWith(AppStartTest.HostRunner.class)
public class LineClassicEventWidgetTest {

    @Test(timeout = 300_000)
    public void aLiveEventShowsItsScore() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            // The line's first visit offers its view settings: the classic view is chosen.
            walk.tapTag("SPORT").shows("Table").tap("Classic").back().shows("CSKA");
            String score = idleUntil(() -> {
                LineClassicEventWidget row = row(walk.top(), "CSKA");
                String shown = row == null ? "" : shown(row, R.id.score1_team1) + " : " + shown(row, R.id.score1_team2);
                return shown.equals("2 : 1") ? shown : null;
            });
            LineClassicEventWidget row = row(walk.top(), "CSKA");
            assertEquals(row == null ? "no CSKA" : texts(row, new ArrayList<>()).toString(), "2 : 1", score);
        } finally {
            backend.stop();
        }
    }

    /** The CSKA row bound again, as a recycled row is, for an event without scores or penalties: the earlier penalty count goes. */
    @Test(timeout = 300_000)
    public void aRowBoundAgainForAnEventWithoutPenaltiesShowsNoPenaltyCount() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.tapTag("SPORT").shows("Table").tap("Classic").back().shows("CSKA");
            LineClassicEventWidget row = idleUntil(() -> row(walk.top(), "CSKA"));
            TeamPenaltyVO none = new TeamPenaltyVO(Collections.emptyList());
            EventScore score = new EventScore(new ScoreChange("2", "2", null, null), new ScoreChange("1", "1", null, null), 0, 0);
            row.acceptState(event(Collections.singletonList(score), new EventPenaltyVO(none, none, IStringVO.Companion.Plain("5"), 5)), null);
            TextView penaltyCount = row.findViewById(R.id.penalty_count_tv);
            assertEquals("5", penaltyCount.getText().toString());
            row.acceptState(event(null, null), null);
            assertEquals("", penaltyCount.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** Two quotes with their markets, bound twice as a row is bound again: still two quotes, not four. */
    @Test(timeout = 300_000)
    public void quotesWithMarketsBoundAgainAreShownOnce() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            QuoteStateContainerWidget quotes = new QuoteStateContainerWidget(walk.screen);
            int style = R.style.Widget_Meldalor_Quote_Top_White_Centered;
            LineTableQuoteState.Quotes state = new LineTableQuoteState.Quotes(Arrays.asList(
                    new QuoteWidgetState.Empty<Quote>(IStringVO.Companion.Plain("2.95"), false, style),
                    new QuoteWidgetState.Empty<Quote>(IStringVO.Companion.Plain("3.40"), false, style)), null);
            quotes.acceptState(state, true);
            quotes.acceptState(state, true);
            assertEquals(2, quotes.getChildCount());
        } finally {
            backend.stop();
        }
    }

    /** A live match in overtime whose period scores have not come yet: its score is still mapped, the main time's. */
    @Test(timeout = 300_000)
    public void aLiveEventInOvertimeWithoutPeriodScoresKeepsItsScore() {
        EventScore score = new EventScore(new ScoreChange("2", "2", null, null), new ScoreChange("2", "2", null, null), 0, 0);
        Event event = new Event(6001, null, null, null, new EventMetaInfo(2, "Ice hockey", 201, "KHL"),
                new EventType.SingleTeamEvent(31, null, null, null, null, "SKA", null, false, null), EventTime.Empty.INSTANCE,
                new EventScores(score, Collections.emptyList(), score, null, null, null, null, false, null), Collections.emptyList(),
                LineType.LIVE, Collections.emptyMap(), 0, null, new TranslationInfo(Collections.emptySet()), null, false, false, false,
                null, null, null);
        assertEquals(Collections.singletonList(score),
                new SportViewModelCommonMapper(unused(IAppFeatures.class), unused(IDateFormatFactory.class), () -> 0L).mapScore(event));
    }

    /** A collaborator that the code under test does not call. */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null));
    }

    /** CSKA — Lokomotiv with the given scores and penalties, no timer. */
    private static LineClassicEventVO event(List<EventScore> score, EventPenaltyVO penalties) {
        return new LineClassicEventVO("1", 1, 1, 1, null, null,
                new TeamNames.MultipleName(null, IStringVO.Companion.Plain("CSKA"), IStringVO.Companion.Plain("Lokomotiv")),
                null, score, EventTimeState.Empty.INSTANCE, false, false, false, false, false, false, null, false, false,
                null, null, penalties, null, "", "", IStringVO.Companion.getEMPTY(), "", null, null, null, true);
    }

    /** The line's event shown with the team's name. */
    private static LineClassicEventWidget row(View view, String team) {
        if (view instanceof LineClassicEventWidget && texts(view, new ArrayList<>()).contains(team)) return (LineClassicEventWidget) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            LineClassicEventWidget row = row(((ViewGroup) view).getChildAt(i), team);
            if (row != null) return row;
        }
        return null;
    }

    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }
}
