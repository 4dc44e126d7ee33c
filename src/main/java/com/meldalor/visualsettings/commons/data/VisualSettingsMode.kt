/*
 * Plain enum with two fixed values, MAIN and SELECT_DISCIPLINES, carrying no data.
 */
package com.meldalor.visualsettings.commons.data

enum class VisualSettingsMode {
	MAIN,
	SELECT_DISCIPLINES
}
