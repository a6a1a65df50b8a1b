/*
 * Encodes a link into a 300-pixel QR bitmap with QRCodeUtil, then decodes it back with ZXing's
 * QRCodeReader and expects the exact text.
 */
package com.garlalia.merchant.util

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QRCodeUtilTest {

    @Test
    fun qrCodeDecodesBackToItsText() {
        val text = "http://pay.example/order?id=42&amount=99.50"
        // The !! fails the test if createQRCode returns null.
        val bitmap = QRCodeUtil.createQRCode(text, 300)!!
        // getPixels fills this array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
