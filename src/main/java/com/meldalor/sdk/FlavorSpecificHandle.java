package com.meldalor.sdk;

import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class FlavorSpecificHandle {

    private final FonProvider api;

    /**
     * Red instances are keyed weakly by lifecycle owner, so an entry goes away once its owner is
     * collected; one Red exists per live owner.
     */
    private final WeakHashMap<LifecycleOwner, Red> reds;
    private WeakReference<Blue> blue;

    FlavorSpecificHandle(@NonNull FonProvider api) {
        this.api = api;
        this.reds = new WeakHashMap<>();
    }

    @NonNull
    public Red red(@NonNull LifecycleOwner lifecycleOwner) {
        // This lookup-then-put is not synchronized, so concurrent callers can create two Red
        // instances for the same owner.
        Red result = reds.get(lifecycleOwner);
        if (result == null) {
            result = new Red(api, lifecycleOwner);
            reds.put(lifecycleOwner, result);
        }
        return result;
    }

    @NonNull
    public Blue blue() {
        // The Blue is held only weakly, so it is rebuilt whenever it has been collected; callers
        // must not count on getting the same instance over time.
        if (blue == null || blue.get() == null) {
            blue = new WeakReference<>(new Blue(api));
        }
        // The instance may be collected between the assignment and get(), so @NonNull depends on
        // timing. The getters below follow the same pattern.
        return blue.get();
    }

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
            if (registration == null || registration.get() == null) {
                registration = new WeakReference<>(new BlueRegistrationHandle(api));
            }
            return registration.get();
        }

        @NonNull
        public AbstractBluePasswordManagementHandle passwordChange() {
            if (passwordChange == null || passwordChange.get() == null) {
                passwordChange = new WeakReference<>(new BlueChangePasswordHandle(api));
            }
            return passwordChange.get();
        }

        @NonNull
        public AbstractBluePasswordManagementHandle passwordRestore() {
            if (passwordRestore == null || passwordRestore.get() == null) {
                passwordRestore = new WeakReference<>(new BlueRestorePasswordHandle(api));
            }
            return passwordRestore.get();
        }
    }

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
