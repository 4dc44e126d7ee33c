package com.solrerix.core.common.ext;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.solrerix.core.common.data.UrlData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** changeHost: only the host of the address changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlDataExtTest {

    @Test
    public void changedHostKeepsAPlainAddressWellFormed() {
        UrlData url = UrlData.Companion.parse("https://example.com/news?id=1");

        assertEquals("https://mirror.example.org/news?id=1",
                UrlDataExtKt.changeHost(url, "mirror.example.org").getFullUrl());
    }
}
