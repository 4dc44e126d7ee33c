package com.meldalor.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class implements the LifeCycleOwner for the overall application module. It does not depend on the top application
 * state and therefore does not trigger the onStop event every time you open a new activity or dialog window.
 */
public class ApplicationLifecycleOwner implements LifecycleOwner {
    /**
     * The registry is owned by this object and only receives ON_START and ON_STOP, so observers
     * never see resumed or created states from here.
     */
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Listener listener = new Listener();
    private final Application application;

    public ApplicationLifecycleOwner(Application application) {
        this.application = application;
    }

    /**
     * Registering listener to handle lifecycle events
     */
    public void register() {
        // Nothing reaches the registry until this is called; callbacks cover only activities
        // started after registration.
        application.registerActivityLifecycleCallbacks(listener);
    }

    /**
     * @return Reference to the lifecycle instance
     */
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * Sending the ON_START event to the handlers
     */
    private void start() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * Sending the ON_STOP event to the handlers
     */
    private void stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * Tracks started activities across the whole application, so moving between activities keeps
     * the owner started.
     */
    private class Listener implements Application.ActivityLifecycleCallbacks {
        /**
         * The variable counting the number of started activities
         */
        private final AtomicInteger activitiesCounter = new AtomicInteger();

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the transition from zero to one started activity emits ON_START; later
            // activities leave the state alone.
            if (activitiesCounter.incrementAndGet() == 1) {
                start();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Using "<= 0" rather than "== 0" still sends ON_STOP if the count drops below zero,
            // for example when a stop arrives for an activity started before register().
            if (activitiesCounter.decrementAndGet() <= 0) {
                stop();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
