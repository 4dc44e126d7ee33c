package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A simple info banner as its model builds it: as wide as its content and as high as the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoBannerSimpleWidgetModelTest {

    @Test
    public void aBuiltBannerWrapsItsWidthAndMatchesTheHeight() {
        ViewGroup.LayoutParams params = new InfoBannerSimpleWidget_()
                .buildView(new FrameLayout(RuntimeEnvironment.getApplication())).getLayoutParams();

        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
    }
}
