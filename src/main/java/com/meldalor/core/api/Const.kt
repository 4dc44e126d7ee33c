/*
 * Keeps old identifier type names in this package compiling by aliasing each one to its
 * counterpart in the domain event model package. Every alias is deprecated with a ReplaceWith, so
 * IDE quick-fixes can rewrite usages to the new type, and the KDoc @suppress tag keeps the aliases
 * out of generated docs.
 */
package com.meldalor.core.api

/** @suppress */
@Deprecated("Deprecated in favor of com.solrerix.domain.event.model.DisciplineID", replaceWith = ReplaceWith("com.solrerix.domain.event.model.DisciplineID"))
typealias DisciplineID = com.solrerix.domain.event.model.DisciplineID

/** @suppress */
@Deprecated("Deprecated in favor of com.solrerix.domain.event.model.EventID", replaceWith = ReplaceWith("com.solrerix.domain.event.model.EventID"))
typealias EventID = com.solrerix.domain.event.model.EventID

/** @suppress */
@Deprecated("Deprecated in favor of com.solrerix.domain.event.model.EventKindID", replaceWith = ReplaceWith("com.solrerix.domain.event.model.EventKindID"))
typealias EventKindID = com.solrerix.domain.event.model.EventKindID

/** @suppress */
@Deprecated("Deprecated in favor of com.solrerix.domain.event.model.QuoteID", replaceWith = ReplaceWith("com.solrerix.domain.event.model.QuoteID"))
typealias QuoteID = com.solrerix.domain.event.model.QuoteID

/** @suppress */
@Deprecated("Deprecated in favor of com.solrerix.domain.event.model.TeamID", replaceWith = ReplaceWith("com.solrerix.domain.event.model.TeamID"))
typealias TeamID = com.solrerix.domain.event.model.TeamID

/** @suppress */
@Deprecated(
    "Deprecated in favor of com.solrerix.domain.event.model.TournamentID",
    replaceWith = ReplaceWith("com.solrerix.domain.event.model.TournamentID")
)
/**
 * Same pattern as the aliases above, with the annotation split across lines.
 */
typealias TournamentID = com.solrerix.domain.event.model.TournamentID
