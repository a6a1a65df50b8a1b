/*
 * Lets this package use BaseBindingActivity under another name, generic over the same binding
 * type.
 */
package com.garlalia.base_core.base

typealias BaseActivity<VB> = com.garlalia.base_core.view.BaseBindingActivity<VB>
