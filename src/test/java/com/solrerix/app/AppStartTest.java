package com.solrerix.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.splash.commons.fon.ui.view.SplashActivity;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: BettingApplication and its launcher activity, against the backend stand-in
 * (stubs/backendstub), which the app reaches through the config that it stores. Prints what each
 * screen shows; README's start command runs it.
 */
@RunWith(AppStartTest.HostRunner.class)
public class AppStartTest {

    /**
     * Robolectric as Android hosts the app: the manifest's content providers (androidx.startup's,
     * which starts WorkManager and the process lifecycle) start before Application.onCreate, and
     * the platform's key store (AndroidKeyStore) is there.
     */
    public static class HostRunner extends RobolectricTestRunner {
        public HostRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            if (Security.getProvider(AndroidKeyStore.NAME) == null) {
                Security.addProvider(new AndroidKeyStore());
            }
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * Android's key store, which a device has and Robolectric lacks (the PIN settings keep their
     * biometric key there): keys kept in memory, in a PKCS#12 store of the JDK.
     */
    static final class AndroidKeyStore extends java.security.Provider {
        static final String NAME = "AndroidKeyStore";

        AndroidKeyStore() {
            super(NAME, "1.0", "Android's key store, kept in memory");
            putService(new Service(this, "KeyStore", NAME, KeyStoreSpi.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                    return Security.getProvider("SUN").getService("KeyStore", "PKCS12").newInstance(parameter);
                }
            });
        }
    }

    /**
     * A class as the app's Hilt components provide it: from the singleton component, or from the
     * view model component of a new activity with the given saved state, as a screen gets it.
     */
    public static <T> T provided(Class<T> type, SavedStateHandle state) throws Exception {
        SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                .generatedComponent();
        try {
            return provided(app, type);
        } catch (AssertionError notInTheSingletonComponent) {
            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build()).activityComponentBuilder()
                    .activity(new Activity()).build();
            return provided(activity.getViewModelComponentBuilder().savedStateHandle(state).build(), type);
        }
    }

    /** A class as one of the app's Hilt components provides it. */
    public static <T> T provided(Object component, Class<T> type) throws Exception {
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class && ((ParameterizedType) field.getGenericType())
                    .getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new AssertionError("no provider of " + type);
    }

    public static <T> T provided(Class<T> type) throws Exception {
        return provided(type, new SavedStateHandle());
    }

    /** The backend stand-in on a free port, its config stored where the app keeps its last config. */
    public static BackendStub startBackend() throws Exception {
        return startBackend(Paths.get("stubs/backendstub/data"));
    }

    /** The same, the stand-in answering from the given data folder. */
    public static BackendStub startBackend(Path data) throws Exception {
        BackendStub backend = BackendStub.start(0, data);
        RuntimeEnvironment.getApplication().getSharedPreferences("config_prefs", Context.MODE_PRIVATE).edit()
                .putString("config", backend.configJson()).putString("last_loaded_config", "config").commit();
        return backend;
    }

    /** A copy of the stand-in's data (stubs/backendstub/data) with one of its JSON files changed. */
    public static Path stubDataWith(String file, Consumer<JsonObject> change) throws IOException {
        Path data = Files.createTempDirectory("stub-data");
        try (var files = Files.list(Paths.get("stubs/backendstub/data"))) {
            for (Path each : (Iterable<Path>) files::iterator) Files.copy(each, data.resolve(each.getFileName()));
        }
        JsonObject json = JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonObject();
        change.accept(json);
        Files.writeString(data.resolve(file), json.toString());
        return data;
    }

    @Test(timeout = 300_000)
    public void appGoesFromTheSplashToTheMainScreenWithEventsFromTheBackend() throws Exception {
        BackendStub backend = startBackend();
        try {

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash);
            Intent main = idleUntil(() -> shadowOf(splash).getNextStartedActivity());
            assertNotNull(main);

            Activity mainScreen = Robolectric.buildActivity(mainClass(main), main).setup().get();
            List<String> texts = idleUntil(() -> {
                List<String> shown = texts(mainScreen.getWindow().getDecorView(), new ArrayList<>());
                // The top events' competition and an event row's team, from the stand-in's line
                // (stubs/backendstub/data/line.json).
                return shown.stream().anyMatch(text -> text.contains("Russia. Premier League")
                        || text.contains("Россия. Премьер-лига"))
                        && shown.stream().anyMatch(text -> text.equals("Spartak") || text.equals("Спартак")) ? shown : null;
            });
            print(mainScreen);
            assertNotNull(texts);
        } finally {
            backend.stop();
        }
    }

    /** The main screen as README's start opens it (from the splash), which starts the app's controllers. */
    public static Activity mainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = idleUntil(() -> shadowOf(splash).getNextStartedActivity());
        assertNotNull(main);
        return Robolectric.buildActivity(mainClass(main), main).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Runs the main looper, its clock going on as the real one does while the app's background work
     * answers, until the value is there (30 s at most).
     */
    public static <T> T idleUntil(Supplier<T> value) throws InterruptedException {
        return idleUntil(value, 30_000);
    }

    /** As {@link #idleUntil(Supplier)}, for at most the given milliseconds. */
    public static <T> T idleUntil(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A screen that asks for a layout in every layout has Robolectric draw frame after frame within
        // one idleFor, which then never returns: once the wait has run out, the frames are put off to
        // their vsync, so that it returns.
        ScheduledFuture<?> frameBrake = WATCHDOG.schedule(() -> ShadowChoreographer.setPaused(true), millis, TimeUnit.MILLISECONDS);
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                T result = value.get();
                if (result != null) {
                    return result;
                }
                Thread.sleep(50);
            }
            return null;
        } finally {
            frameBrake.cancel(false);
        }
    }

    private static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "idleUntil's watchdog");
        thread.setDaemon(true);
        return thread;
    });

    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ",
                texts(activity.getWindow().getDecorView(), new ArrayList<>())));
    }
}
