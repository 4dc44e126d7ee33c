/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.solrerix.ui.bonuses.widget;

interface EpoxyModelViewConfig {
}
