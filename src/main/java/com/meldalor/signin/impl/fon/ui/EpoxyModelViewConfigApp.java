/*
 * Declares an empty package-private interface with no members at all.
 */
package com.meldalor.signin.impl.fon.ui;

interface EpoxyModelViewConfigApp { }
