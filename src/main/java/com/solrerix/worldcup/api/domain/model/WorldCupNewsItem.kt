/*
 * Immutable value holding one news entry's id, title and picture URL.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupNewsItem(
  val id: String,
  val title: String,
  val pictureUrl: String,
)
