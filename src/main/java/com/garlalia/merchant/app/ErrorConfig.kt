package com.garlalia.merchant.app

/**
 * These are fragments of error message text, not status codes, so matching depends on the exact
 * exception text.
 */
object ErrorConfig {
    /**
     * 404 of retrofit
     */
    const val ERR_404 = "failed to connect"

    /**
     * Internal Server Error 500 of retrofit
     */
    const val ERR_500 = "End of input at"
}
