package com.meldalor.superexpress.impl.fon.ui;

/**
 * Empty marker interface; it declares no members, so nothing here constrains implementers.
 */
interface EpoxyModelViewConfigApp {
}
