package com.meldalor.core.config.impl.fon.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldalor.core.api.appinfo.AppVariant;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's config: a failed download falls back to the stored config; a manual one wins only in debug. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigControllerTest {

    private static <T> T proxy(Class<T> type, Object debug) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "isDebug": return debug;
                case "getAppVariant": return AppVariant.FON_RU;
                default: return m.getReturnType() == boolean.class ? false : Schedulers.trampoline();
            }
        }));
    }

    private static ConfigController controller(Context context, boolean debug) {
        // Every config address fails as it does offline.
        OkHttpClient.Builder offline = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        });
        return new ConfigController(context, offline, proxy(IAppMetaInfo.class, debug), new Gson(),
                proxy(ISchedulerProvider.class, false));
    }

    @Test
    public void failedDownloadServesTheStoredConfigAndManualConfigOnlyInDebug() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("config_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("config", "{\"casino_url\":\"https://stored.example/casino\"}")
                .putString("manual_config", "{\"casino_url\":\"https://manual.example/casino\"}").commit();

        ConfigController release = controller(context, false);
        assertEquals("https://stored.example/casino", release.loadConfig(false).blockingGet().getCasinoUrl());
        assertEquals("https://stored.example/casino", release.getConfig().getCasinoUrl());

        ConfigController debug = controller(context, true);
        assertEquals("https://manual.example/casino", debug.loadConfig(false).blockingGet().getCasinoUrl());
        assertEquals("https://manual.example/casino", debug.getConfig().getCasinoUrl());
        assertEquals("https://stored.example/casino", debug.loadConfig(true).blockingGet().getCasinoUrl());
    }
}
