package com.garlalia.merchant.viewmodel.clue

/**
 * Returns Unit and has no side effects.
 */
internal suspend fun noopCustFieldAction() = Unit
