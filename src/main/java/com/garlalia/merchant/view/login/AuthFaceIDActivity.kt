/*
 * Reuses the AuthTouchIDActivity screen and switches it to face mode by returning true from
 * isFace.
 */
package com.garlalia.merchant.view.login

import dagger.hilt.android.AndroidEntryPoint

/**
 * 面容ID授权
 */
@AndroidEntryPoint(AuthTouchIDActivity::class)
class AuthFaceIDActivity : Hilt_AuthFaceIDActivity() {
    override val isFace: Boolean get() = true
}
