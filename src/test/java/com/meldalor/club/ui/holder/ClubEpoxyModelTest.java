package com.meldalor.club.ui.holder;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder;
import com.solrerix.app.AppStartTest;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A club's row of the clubs' list, as a controller adds it without a layout of its own. */
@RunWith(AppStartTest.HostRunner.class)
public class ClubEpoxyModelTest {

    @Test
    public void aClubRowHoldsTheClubWidgetThatItsHolderBinds() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ClubEpoxyModel_ model = new ClubEpoxyModel_();
        View row = model.buildView(parent);
        ClubEpoxyModel.Holder holder = model.createNewHolder(parent);
        // As Epoxy's view holder does on creating the row.
        Method bindView = KotlinEpoxyHolder.class.getDeclaredMethod("bindView", View.class);
        bindView.setAccessible(true);
        bindView.invoke(holder, row);
        assertNotNull(holder.getWidget());
    }
}
