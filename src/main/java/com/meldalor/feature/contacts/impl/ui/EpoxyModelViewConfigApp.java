/*
 * Declares an empty package-private interface with no members at all.
 */
package com.meldalor.feature.contacts.impl.ui;

interface EpoxyModelViewConfigApp {
}
