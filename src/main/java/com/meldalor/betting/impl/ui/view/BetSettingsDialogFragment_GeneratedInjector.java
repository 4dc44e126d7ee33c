/*
 * Declares the hook an injection component implements to fill a BetSettingsDialogFragment's
 * dependencies.
 */
package com.meldalor.betting.impl.ui.view;

public interface BetSettingsDialogFragment_GeneratedInjector {
    void injectBetSettingsDialogFragment(BetSettingsDialogFragment fragment);
}
