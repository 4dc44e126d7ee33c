/*
 * Declares one method that injects dependencies into a ContactsFragment.
 */
package com.meldalor.feature.contacts.impl.ui.view;

public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
