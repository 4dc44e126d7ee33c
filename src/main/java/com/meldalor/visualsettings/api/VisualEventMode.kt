/*
 * Two display modes for events, CLASSIC or TABLE, persisted by name.
 */
package com.meldalor.visualsettings.api

enum class VisualEventMode {
	CLASSIC,
	TABLE
}
