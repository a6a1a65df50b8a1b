/*
 * Declares the public class TokenErrProcessor, which has no fields or methods.
 */
package com.garlalia.merchant.data.remote.converter;

public class TokenErrProcessor {
}
