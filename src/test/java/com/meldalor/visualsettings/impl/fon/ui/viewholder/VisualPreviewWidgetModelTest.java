package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalor.visualsettings.impl.api.R;
import com.solrerix.ui.core.common.vo.IImageVO;
import com.solrerix.ui.core.common.vo.IStringVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A visual preview as its model binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisualPreviewWidgetModelTest {

    @Test
    public void aBoundPreviewShowsItsTitle() {
        VisualPreviewWidget_ model = new VisualPreviewWidget_().acceptState(new VisualPreviewVO("table",
                IStringVO.Companion.Plain("Table"), IImageVO.Companion.Resource(R.drawable.ic_table_event_mode, null), true));
        VisualPreviewWidget widget = model.buildView(new FrameLayout(RuntimeEnvironment.getApplication()));
        model.bind(widget);

        assertEquals("Table", ((TextView) widget.findViewById(R.id.title)).getText().toString());
    }
}
