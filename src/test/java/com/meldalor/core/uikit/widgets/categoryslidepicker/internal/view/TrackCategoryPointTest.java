package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.R;
import com.google.android.material.textview.MaterialTextView;
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category;
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.CategoryData;
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.TrackPoint;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The category slide picker's track: the point of a category, which the picker jumps its thumb to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackCategoryPointTest {

    private static CategoryData category(Context context, String name) {
        return new CategoryData(new Category(name, name), new MaterialTextView(context), new Guideline(context),
                0, 80, 80, 16, 16);
    }

    @Test
    public void theFirstCategoryIsAnExactPointBesideTheEar() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        Track track = new Track(context);
        track.setEarWidthPx(20);
        track.updateCategories(Arrays.asList(category(context, "1X"), category(context, "X"), category(context, "X2")));

        assertEquals(new TrackPoint.Exact(0, new Category("1X", "1X")), track.getTrackPointByCategoryIndex(0));
    }
}
