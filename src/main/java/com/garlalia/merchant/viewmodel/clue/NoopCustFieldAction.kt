package com.garlalia.merchant.viewmodel.clue

/**
 * Private to this file; it returns Unit and has no side effects.
 */
private suspend fun noopCustFieldAction() = Unit
