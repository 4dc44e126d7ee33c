package com.meldalor.superexpress.impl.fon.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.meldalor.core.impl.fon.ui.theme.AppTheme;
import com.meldalor.superexpress.impl.R;
import com.solrerix.app.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The superexpress bet sheet as its screen feeds it: the restriction agent's flag and the sheet's states. */
@RunWith(AppStartTest.HostRunner.class)
public class SuperexpressBetBottomSheetTest {

    @Test
    public void aRestrictionThatComesBeforeTheFirstStateHidesTheBetInput() {
        SuperexpressBetBottomSheet sheet = new SuperexpressBetBottomSheet(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppTheme.FonLight.getStyleResId()));

        sheet.updateBetRestriction(true);
        sheet.acceptState(new SuperexpressBetBottomSheetState(true, true, false));

        assertEquals(View.GONE, sheet.findViewById(R.id.bet_input_widget).getVisibility());
    }
}
