/*
 * Callbacks that a form page uses to tell its host about add and edit success.
 */
package com.garlalia.merchant.view.clue.add

interface IClueAddCoordinator {
    fun onClueItemInfoAddSuccess(stuID: String?)
    fun onClueDataEditSuccess(pageKey: String)
}
