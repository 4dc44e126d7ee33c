package com.meldalor.coupon.ui.widget.systemtypepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalor.coupon.ui.vo.SystemInfoVO;
import com.solrerix.app.AppStartTest;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The coupon's system types, as the coupon sends two system settings one right after the other. */
@RunWith(AppStartTest.HostRunner.class)
public class SystemTypeListWidgetTest {

    @Test
    public void twoSystemSettingsInARowLeaveTheListItsRowsTellOf() throws Exception {
        SystemTypeListWidget widget = new SystemTypeListWidget(RuntimeEnvironment.getApplication());
        RecyclerView.Adapter<?> adapter = widget.getAdapter();
        int[] rowsTold = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { rowsTold[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { rowsTold[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rowsTold[0] -= count; }
        });
        // Four events in the coupon, then six: 2/4 and 3/4, then 2/6 to 5/6.
        widget.acceptSystemInfo(new SystemInfoVO.Enabled(4, 2));
        widget.acceptSystemInfo(new SystemInfoVO.Enabled(6, 2));
        // Both diffs done before the UI thread applies the first.
        Field executor = SystemTypeListWidget.class.getDeclaredField("bgThreadExecutor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(widget)).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rowsTold[0]);
    }
}
