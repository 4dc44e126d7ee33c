/*
 * Declares one method that injects dependencies into a ProcessWebFragment.
 */
package com.meldalor.process.web.ui.view;

public interface ProcessWebFragment_GeneratedInjector {
  void injectProcessWebFragment(ProcessWebFragment processWebFragment);
}
