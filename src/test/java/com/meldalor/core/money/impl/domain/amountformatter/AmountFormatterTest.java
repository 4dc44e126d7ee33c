package com.meldalor.core.money.impl.domain.amountformatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.meldalor.core.api.appinfo.AppVariant;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.currency.domain.CurrencyFactory;
import com.meldalor.core.money.api.domain.FormatInfo;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bet sum field: what the user types is cut to the currency's digits, capped and shown in rubles' format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountFormatterTest {

    private static final String NBSP = "\u00A0";

    private static FormatInfo rubles() {
        IAppMetaInfo ru = (IAppMetaInfo) Proxy.newProxyInstance(IAppMetaInfo.class.getClassLoader(),
                new Class<?>[] {IAppMetaInfo.class},
                (p, m, a) -> m.getName().equals("getAppVariant") ? AppVariant.FON_RU : null);
        return new FormatInfo(Locale.US, new CurrencyFactory(ru).getInstance("RUB"), false, 2, null,
                new BigDecimal("10000"));
    }

    @Test
    public void typedSumIsCutToTwoDigitsCappedAtTheMaximumAndKeepsATrailingSeparator() {
        FormatInfo info = rubles();

        FormattedValue typed = AmountFormatter.INSTANCE.format(info, "1" + NBSP + "234,567");
        assertEquals(new BigDecimal("1234.56"), typed.getAmount().getValue());
        assertEquals("1" + NBSP + "234,56", typed.getText());

        FormattedValue tooMuch = AmountFormatter.INSTANCE.format(info, "250000");
        assertEquals(new BigDecimal("10000.00"), tooMuch.getAmount().getValue());
        assertEquals("10" + NBSP + "000", tooMuch.getText());

        FormattedValue separator = AmountFormatter.INSTANCE.format(info, "12,");
        assertEquals(new BigDecimal("12.00"), separator.getAmount().getValue());
        assertEquals("12,", separator.getText());

        FormattedValue empty = AmountFormatter.INSTANCE.format(info, "");
        assertNull(empty.getAmount());
        assertNull(empty.getText());
    }
}
