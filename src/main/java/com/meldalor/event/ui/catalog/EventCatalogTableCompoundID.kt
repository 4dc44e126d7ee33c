package com.meldalor.event.ui.catalog

/** Identifies an event catalog table: the tabId and the id within that tab */
data class EventCatalogTableCompoundID(val tabId: String, val id:String)
