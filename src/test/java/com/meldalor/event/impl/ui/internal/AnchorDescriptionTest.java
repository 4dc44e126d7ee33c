package com.meldalor.event.impl.ui.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meldalor.event.impl.R;
import com.solrerix.app.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The description of an event catalog's anchor: its names, then "others". */
@RunWith(AppStartTest.HostRunner.class)
public class AnchorDescriptionTest {

    @Test
    public void theDescriptionReadsTheSameEachTimeItIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        AnchorDescription description = new AnchorDescription(new StringBuilder("Goals"));
        description.invoke(context);
        assertEquals("Goals, " + context.getString(R.string.event_catalog_others), description.invoke(context));
    }
}
