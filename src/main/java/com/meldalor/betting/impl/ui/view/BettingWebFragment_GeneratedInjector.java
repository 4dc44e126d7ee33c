/*
 * Declares the hook an injection component implements to fill a BettingWebFragment's dependencies.
 */
package com.meldalor.betting.impl.ui.view;

public interface BettingWebFragment_GeneratedInjector {
    void injectBettingWebFragment(BettingWebFragment fragment);
}
