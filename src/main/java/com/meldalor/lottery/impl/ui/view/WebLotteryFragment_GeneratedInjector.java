/*
 * Declares one method that injects dependencies into a given WebLotteryFragment.
 */
package com.meldalor.lottery.impl.ui.view;

public interface WebLotteryFragment_GeneratedInjector {
  void injectWebLotteryFragment(WebLotteryFragment webLotteryFragment);
}
