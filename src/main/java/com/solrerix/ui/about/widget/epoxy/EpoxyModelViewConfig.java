/*
 * Declares an empty package-private interface with no members.
 */
package com.solrerix.ui.about.widget.epoxy;

interface EpoxyModelViewConfig {}
