package com.meldalor.line.tablet.ui.viewmodel.internal;

import static org.junit.Assert.assertEquals;

import com.gojuno.koptional.OptionalKt;
import com.jakewharton.rxrelay2.PublishRelay;
import com.meldalor.data.resource.Resource;
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper;
import com.meldalor.line.tablet.ui.vo.TabletLineMode;
import com.meldalor.line.ui.filter.LineFilterFactory;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.line.util.EventHandler;
import com.meldalor.sdk.tablet.table.TablesDataProxy;

import java.lang.reflect.Constructor;
import java.util.Collections;

import org.junit.Test;

/** The tablet line's rows, as its screen gets them from the line's events. */
public class TabletLineViewModelUtilsTest {

    @Test
    public void anEventOfTheLineIsShownUnderItsTournament() throws Exception {
        Event event = new Event();
        event.setName("CSKA — Lokomotiv");
        event.setSportName("Russia. Premier League");
        Constructor<EventHandler> handler = EventHandler.class.getDeclaredConstructor(Event.class, TablesDataProxy.class);
        handler.setAccessible(true);
        Resource<TabletLineItemsWrapper> line = TabletLineViewModelUtils.INSTANCE.wrapNoFavoriteLineVO(
                new Resource.Success<>(Collections.singletonList(handler.newInstance(event, null)), Resource.Source.ACTIVE),
                Collections.emptyMap(), OptionalKt.toOptional(null), "", Collections.emptyMap(), Collections.emptyMap(),
                PublishRelay.create(), new LineFilterFactory(() -> 0L), Collections.emptyMap(), TabletLineMode.LINE);
        // The tournament's header, the match's header and the match.
        assertEquals(3, ((Resource.Success<TabletLineItemsWrapper>) line).getData().getItems().size());
    }
}
