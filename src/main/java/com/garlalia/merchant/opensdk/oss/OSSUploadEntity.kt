/*
 * Result of one object storage upload; isSuccess is a read-only view of success.
 */
package com.garlalia.merchant.opensdk.oss

class OSSUploadEntity {
    var requestId: String = ""
    var filePath: String = ""
    var objectKey: String = ""
    var bucket: String = ""
    var ossUrl: String = ""
    var success: Boolean = false
    val isSuccess: Boolean get() = success
}
