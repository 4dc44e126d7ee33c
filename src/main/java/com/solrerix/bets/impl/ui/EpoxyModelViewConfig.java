/*
 * Declares an empty package-private interface with no members.
 */
package com.solrerix.bets.impl.ui;

interface EpoxyModelViewConfig {
}
