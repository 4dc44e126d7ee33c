package com.solrerix.app;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.splash.commons.fon.ui.view.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import io.reactivex.Single;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's walk through the app from README's start (the backend stand-in must run): signed in as
 * 79990000001 through the app's own sign-in, from the splash to the main screen (the dialog of the
 * update that the stand-in offers closed), then taps and typing on what the screen (or the dialog
 * over it) shows, drawn as Android would draw it. Every wait ends after 30 s.
 */
public final class UserWalk {

    public final Activity screen;

    /** When the last tap came: the app's buttons drop a tap within 600 ms of the one before (OnClickListenerWithThrottle). */
    private long lastTap;

    private UserWalk(Activity screen) {
        this.screen = screen;
    }

    /**
     * The single's value, the main looper running meanwhile, as the app's work that ends on the
     * main thread needs (30 s at most).
     */
    public static <T> T await(Single<T> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        Object value = idleUntil(result::get);
        if (value instanceof Throwable) throw new AssertionError((Throwable) value);
        assertNotNull("no value", value);
        @SuppressWarnings("unchecked") T t = (T) value;
        return t;
    }

    /** The main screen after the splash, signed in as 79990000001; the offered app update's dialog closed. */
    public static UserWalk signedIn() throws Exception {
        return signedIn("79990000001", "demo-pass-1");
    }

    /** As signedIn(), as the stand-in's client of that phone and password. */
    public static UserWalk signedIn(String phone, String password) throws Exception {
        AppStartTest.provided(CreateAuthProcessUC.class).invoke(phone, password.toCharArray(), LoginMethod.PHONE)
                .timeout(30, TimeUnit.SECONDS).blockingGet();
        UserWalk walk = started(new Intent(), true);
        walk.shows("Spartak");
        return walk;
    }

    /** The screen that a link opens, handed to the app as Android hands it (the launcher with the link); signed out. */
    public static UserWalk linked(String link) throws Exception {
        return started(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), true);
    }

    /** As linked(), once more in the app that runs: it offers its update only when it first starts. */
    public static UserWalk linkedAgain(String link) throws Exception {
        return started(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), false);
    }

    private static UserWalk started(Intent intent, boolean offersUpdate) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // A permission request that an earlier main screen made (it names no screen of the app) is passed over.
        Intent main = idleUntil(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            return next == null || next.getComponent() != null ? next : null;
        });
        assertNotNull(main);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
        UserWalk walk = new UserWalk(Robolectric.buildActivity(mainClass, main).setup().get());
        if (offersUpdate) updateDialog().dismiss();
        return walk;
    }

    /** The stand-in offers a newer version: its dialog, once it is up over the main screen. */
    public static Dialog updateDialog() throws InterruptedException {
        Dialog update = idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
        assertNotNull("no update dialog", update);
        return update;
    }

    /** The first fragment of the given type on the screen, its fragments' children included. */
    public static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The window that the user sees on top: the last dialog shown that still shows, or the screen. */
    public View top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        return screen.getWindow().getDecorView();
    }

    /** Goes back as the system's back button does: its key goes to the dialog on top if there is one. */
    public UserWalk back() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                View window = shown.get(i).getWindow().getDecorView();
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return this;
            }
        }
        screen.onBackPressed();
        return this;
    }

    /** Waits until the top window shows all the texts (drawing it, as Android would). */
    public UserWalk shows(String... expected) throws InterruptedException {
        return showsWithin(30_000, expected);
    }

    /**
     * As shows, for at most the given milliseconds: a balance that a payment changed shows at the
     * app's next session refresh, which comes every 30 s by the real clock (NavigatorActivity).
     */
    public UserWalk showsWithin(long millis, String... expected) throws InterruptedException {
        List<String> shown = idleUntil(() -> {
            List<String> texts = texts(drawn(), new ArrayList<>());
            return texts.containsAll(Arrays.asList(expected)) ? texts : null;
        }, millis);
        assertNotNull(Arrays.toString(expected) + " not in " + texts(top(), new ArrayList<>()), shown);
        return this;
    }

    /** Waits until the top window no longer shows the text (drawing it, as Android would). */
    public UserWalk lacks(String text) throws InterruptedException {
        List<String> shown = idleUntil(() -> {
            List<String> texts = texts(drawn(), new ArrayList<>());
            return texts.contains(text) ? null : texts;
        });
        assertNotNull(text + " still in " + texts(top(), new ArrayList<>()), shown);
        return this;
    }

    /** Taps the first visible view of the top window that matches (or its clickable parent), once it shows enabled, 700 ms at least after the last tap, as a person taps. */
    public UserWalk tap(Predicate<View> which) throws InterruptedException {
        View target = idleUntil(() -> {
            View view = find(drawn(), which);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view != null && view.isEnabled() ? view : null;
        });
        assertNotNull("nothing to tap in " + texts(top(), new ArrayList<>()), target);
        Thread.sleep(Math.max(0, lastTap + 700 - System.currentTimeMillis()));
        target.performClick();
        lastTap = System.currentTimeMillis();
        return this;
    }

    public UserWalk tap(String text) throws InterruptedException {
        return tap(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
    }

    /** Opens the drawer from the tab bar's profile tab and waits until it has slid open. */
    public UserWalk drawer() throws InterruptedException {
        tapTag("PROFILE");
        DrawerLayout drawer = screen.findViewById(screen.getResources().getIdentifier("a_navigator_drawer", "id", screen.getPackageName()));
        assertNotNull(idleUntil(() -> drawn() != null && drawer.isDrawerOpen(Gravity.START) ? drawer : null));
        return this;
    }

    /** Scrolls the top window's lists down, as a finger does, until the text shows (20 swipes at most). */
    public UserWalk scrollTo(String text) throws InterruptedException {
        Predicate<View> shown = view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text);
        for (int swipe = 0; swipe < 20 && find(drawn(), shown) == null; swipe++) {
            find(top(), view -> {
                if (view instanceof RecyclerView && view.canScrollVertically(1)) view.scrollBy(0, view.getHeight() / 2);
                return false;
            });
            idleUntil(() -> Boolean.TRUE);
        }
        return this;
    }

    public UserWalk tapTag(String tag) throws InterruptedException {
        return tap(view -> tag.equals(view.getTag()));
    }

    public UserWalk tapId(String id) throws InterruptedException {
        int resId = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
        return tap(view -> view.getId() == resId);
    }

    /** Types into the n-th visible input of the top window. */
    public UserWalk type(int n, String text) throws InterruptedException {
        List<EditText> inputs = idleUntil(() -> {
            List<EditText> all = new ArrayList<>();
            find(drawn(), view -> view instanceof EditText && !all.add((EditText) view));
            return all.size() > n ? all : null;
        });
        assertNotNull("no input " + n + " in " + texts(top(), new ArrayList<>()), inputs);
        inputs.get(n).setText(text);
        return this;
    }

    public String string(String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    /**
     * What a user can't read in the top window (drawn): pairs of shown texts on the screen that lie over one
     * another ("a / b"), and shown texts with no width or height ("a: no size").
     */
    public List<String> textsOverOneAnother() {
        View top = drawn();
        List<TextView> shown = new ArrayList<>();
        find(top, view -> view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.isShown() && !shown.add((TextView) view));
        int[] at = new int[2], other = new int[2];
        int width = top.getWidth(), height = top.getHeight();
        List<String> faults = new ArrayList<>();
        List<TextView> sized = new ArrayList<>();
        for (TextView view : shown) {
            view.getLocationOnScreen(at);
            if (at[0] >= width || at[1] >= height || at[0] + view.getWidth() < 0 || at[1] + view.getHeight() < 0) continue;
            if (view.getWidth() > 0 && view.getHeight() > 0) sized.add(view); else faults.add(view.getText() + ": no size");
        }
        for (int i = 0; i < sized.size(); i++) {
            for (int j = i + 1; j < sized.size(); j++) {
                TextView a = sized.get(i), b = sized.get(j);
                a.getLocationOnScreen(at);
                b.getLocationOnScreen(other);
                if (Math.min(at[0] + a.getWidth(), other[0] + b.getWidth()) > Math.max(at[0], other[0])
                        && Math.min(at[1] + a.getHeight(), other[1] + b.getHeight()) > Math.max(at[1], other[1])) {
                    faults.add(a.getText() + " / " + b.getText());
                }
            }
        }
        return faults;
    }

    /** The top window, drawn (the drawer slides in on draws). */
    private View drawn() {
        View top = top();
        top.draw(new Canvas(BITMAP));
        return top;
    }

    private static final Bitmap BITMAP = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

    /** The first view, the given one or one inside it, that is visible with its parents and matches. */
    public static View find(View view, Predicate<View> which) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (which.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), which);
                if (found != null) return found;
            }
        }
        return null;
    }
}
