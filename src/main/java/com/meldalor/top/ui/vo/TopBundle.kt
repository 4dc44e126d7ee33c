/*
 * Groups the sections, entities, smart filters and tournaments sub-bundles into one data class, so
 * equality compares all four.
 */
package com.meldalor.top.ui.vo

data class TopBundle(val sectionsBundle: TopSectionsBundle,
                     val entitiesBundle: TopEntitiesBundle,
                     val smartFiltersBundle: TopSmartFiltersBundle,
                     val tournamentsBundle: TopTournamentsBundle)
