/*
 * Holds a file-private property reference to SearchResultsState's requiresDelayedUpdate.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import com.meldalor.search.impl.fon.ui.vo.SearchResultsState

private val requiresDelayedUpdateReference = SearchResultsState::requiresDelayedUpdate
