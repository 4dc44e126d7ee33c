/*
 * Hands out lazily created, cached entry points for two groups of handles. One Blue is shared for
 * the whole provider and held only weakly. One Red is kept per lifecycle owner and dropped when
 * that owner is destroyed. Blue in turn lazily builds and weakly caches its three
 * password-management handles. Callers must keep the returned objects referenced if they want the
 * same instance back, because once the garbage collector clears a weak reference, the next call
 * builds a new one.
 */
package com.meldalor.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class FlavorSpecificHandle {

    private final FonProvider api;

    /**
     * Red instances are keyed weakly by lifecycle owner, and an entry is removed once its owner is
     * destroyed; one Red exists per live owner.
     */
    private final WeakHashMap<LifecycleOwner, Red> reds;
    /**
     * Weak, so the Blue and its cached handles can be collected once no caller holds them. The
     * next blue() call then builds a new one.
     */
    private WeakReference<Blue> blue;

    FlavorSpecificHandle(@NonNull FonProvider api) {
        this.api = api;
        this.reds = new WeakHashMap<>();
    }

    @NonNull
    public Red red(@NonNull LifecycleOwner lifecycleOwner) {
        Red result = reds.get(lifecycleOwner);
        // The observer is added only when the entry is created, so each owner gets at most one
        // cleanup observer per stored Red.
        if (result == null) {
            result = new Red(api, lifecycleOwner);
            reds.put(lifecycleOwner, result);
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before removing the entry, so it does not
                        // stay attached to a finished lifecycle.
                        source.getLifecycle().removeObserver(this);
                        reds.remove(source);
                    }
                }
            });
        }
        return result;
    }

    @NonNull
    public Blue blue() {
        // A null field (never created) and a cleared reference (collected) are both treated as
        // absent.
        Blue result = blue == null ? null : blue.get();
        if (result == null) {
            result = new Blue(api);
            blue = new WeakReference<>(result);
        }
        return result;
    }

    /**
     * Each accessor returns the cached handle while something else still references it; otherwise
     * it builds a new handle, and with it a new HTTP client and Retrofit service.
     */
    public static class Blue {

        private final FonProvider api;

        private WeakReference<BlueRegistrationHandle> registration;
        private WeakReference<BlueChangePasswordHandle> passwordChange;
        private WeakReference<BlueRestorePasswordHandle> passwordRestore;

        Blue(FonProvider api) {
            this.api = api;
        }

        @NonNull
        public AbstractBluePasswordManagementHandle registration() {
            // Same lazy, weakly cached pattern as blue(); the concrete type is kept in the field
            // while the base type is returned.
            BlueRegistrationHandle result = registration == null ? null : registration.get();
            if (result == null) {
                result = new BlueRegistrationHandle(api);
                registration = new WeakReference<>(result);
            }
            return result;
        }

        @NonNull
        public AbstractBluePasswordManagementHandle passwordChange() {
            BlueChangePasswordHandle result = passwordChange == null ? null : passwordChange.get();
            if (result == null) {
                result = new BlueChangePasswordHandle(api);
                passwordChange = new WeakReference<>(result);
            }
            return result;
        }

        @NonNull
        public AbstractBluePasswordManagementHandle passwordRestore() {
            BlueRestorePasswordHandle result = passwordRestore == null ? null : passwordRestore.get();
            if (result == null) {
                result = new BlueRestorePasswordHandle(api);
                passwordRestore = new WeakReference<>(result);
            }
            return result;
        }
    }

    /**
     * Bound to the single lifecycle owner it was created for in red().
     */
    public static class Red {

        private final FonProvider api;
        private final LifecycleOwner lifecycleOwner;

        private WeakReference<RedPasswordManagementHandle> registrationViaMeldalorCard;
        private WeakReference<RedPasswordManagementHandle> passwordChange;
        private WeakReference<RedPasswordManagementHandle> passwordRestore;

        Red(@NonNull FonProvider api, @NonNull LifecycleOwner lifecycleOwner) {
            this.api = api;
            this.lifecycleOwner = lifecycleOwner;
        }
    }
}
