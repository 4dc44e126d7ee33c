/*
 * Declares an empty package-private interface; it has no members and no code.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget;

interface EpoxyModelViewConfig {
}
