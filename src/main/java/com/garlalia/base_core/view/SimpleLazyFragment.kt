/*
 * Another name for BaseLazyFragment; code may use either name interchangeably.
 */
package com.garlalia.base_core.view

typealias SimpleLazyFragment = BaseLazyFragment
