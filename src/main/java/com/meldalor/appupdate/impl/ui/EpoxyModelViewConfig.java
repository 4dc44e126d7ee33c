/*
 * Declares an empty package-private interface with no members.
 */
package com.meldalor.appupdate.impl.ui;

interface EpoxyModelViewConfig {
}
