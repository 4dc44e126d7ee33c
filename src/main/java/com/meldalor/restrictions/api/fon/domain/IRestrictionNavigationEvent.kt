/*
 * Marker interface with no members; IRestrictionEventCaster uses it as the bound for the
 * navigation events it returns.
 */
package com.meldalor.restrictions.api.fon.domain

interface IRestrictionNavigationEvent
