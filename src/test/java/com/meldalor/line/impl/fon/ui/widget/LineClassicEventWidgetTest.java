package com.meldalor.line.impl.fon.ui.widget;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import com.meldalor.line.impl.fon.R;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;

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
