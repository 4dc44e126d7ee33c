package com.meldalor.loyalty.impl.fon.ui.widget.banners;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The banners' list: turning cyclic scrolling on or off changes its row count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdapterTest {

    @Test
    public void turningCyclicModeOnTellsTheListItsRowsChanged() {
        BannerAdapter adapter = new BannerAdapter((id, url, fileName) -> Unit.INSTANCE, entityId -> Unit.INSTANCE);
        AtomicInteger changes = new AtomicInteger();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });

        adapter.setCyclic(true);

        assertEquals(1000, adapter.getItemCount());
        assertEquals(1, changes.get());
    }
}
