/*
 * Lists the four modes a tablet line can be shown in.
 */
package com.meldalor.line.tablet.ui.vo

enum class TabletLineMode { LINE, LIVE, ANNOUNCEMENT, FAVORITE }
