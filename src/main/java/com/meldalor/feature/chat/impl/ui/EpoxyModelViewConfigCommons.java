/*
 * Declares an empty package-private interface with no members in the chat UI package.
 */
package com.meldalor.feature.chat.impl.ui;

interface EpoxyModelViewConfigCommons {
}
