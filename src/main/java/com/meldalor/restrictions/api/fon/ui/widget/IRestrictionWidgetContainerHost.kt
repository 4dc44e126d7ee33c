/*
 * Contract for an object exposing a container, so setupRestrictionWidget can take a host instead
 * of the container.
 */
package com.meldalor.restrictions.api.fon.ui.widget

interface IRestrictionWidgetContainerHost {
    val restrictionWidgetContainer: RestrictionWidgetContainer
}
