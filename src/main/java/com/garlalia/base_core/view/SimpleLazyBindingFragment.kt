/*
 * Another name for BaseLazyBindingFragment; code may use either name interchangeably.
 */
package com.garlalia.base_core.view

typealias SimpleLazyBindingFragment<VB> = BaseLazyBindingFragment<VB>
