package com.solrerix.domain.core.config.model

/** Номер предыдущей версии и номер текущей.*/
data class SemanticBuildNumber(
    val previous: Int?,
    val current: Int,
)
