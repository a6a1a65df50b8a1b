/*
 * Lets screens in this package extend BaseActivity under another name.
 */
package com.garlalia.base_core.view

typealias BaseComponentActivity = BaseActivity
