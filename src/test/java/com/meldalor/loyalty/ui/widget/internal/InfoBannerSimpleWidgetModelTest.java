package com.meldalor.loyalty.ui.widget.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A simple info banner of the banners' carousel as its model builds it: as wide as its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoBannerSimpleWidgetModelTest {

    @Test
    public void aBuiltBannerWrapsItsWidth() {
        ViewGroup.LayoutParams params = new InfoBannerSimpleWidget_()
                .buildView(new FrameLayout(RuntimeEnvironment.getApplication())).getLayoutParams();

        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
    }
}
