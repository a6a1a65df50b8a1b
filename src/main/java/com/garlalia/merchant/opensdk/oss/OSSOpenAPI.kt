/*
 * Uploads local files to one OSS bucket and, on success, returns a public URL for each uploaded
 * object. The constructor fixes the bucket, builds the OSS client and computes a key prefix from
 * the current merchant ID and the date. Every object key is that prefix, then the request ID
 * without dashes, then the file's extension. Uploads come in two forms: a callback form that uses
 * the SDK's asyncPutObject, and a suspend form that runs the blocking putObject on Dispatchers.IO.
 * Both forms fill an OSSUploadEntity, count only HTTP status 200 as success, and on failure leave
 * success false and ossUrl empty.
 */
package com.garlalia.merchant.opensdk.oss

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.garlalia.merchant.app.BasicDataProxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OSSOpenAPI(
    context: Context,
    endpoint: String,
    bucketName: String,
    credentialProvider: OSSCredentialProvider
) {

    /**
     * 当前 bucket name
     */
    private val mCurrentBucketName: String

    private val mOSSClient: OSS

    /**
     * The prefix is computed once in init, so the date part is the day this instance was created,
     * not the day of each upload.
     */
    private val mObjectKeyPre: String

    init {
        this.mCurrentBucketName = bucketName

        mOSSClient = OSSClient(context, endpoint, credentialProvider)

        // The pattern yyyyMMdd gives eight digits, year then month then day, using the default
        // time zone. For merchant 7 this yields "merchant/7/<eight digits>/".
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val dateString = dateFormat.format(Date())
        mObjectKeyPre = "merchant/${BasicDataProxy.getCurrentMerchantId()}/$dateString/"
    }

    /**
     * Builds the public URL from this instance's bucket and the given key, so the key should be
     * one produced by getObjectKey.
     */
    fun getPublicObjectURL(objectKey: String): String {
        val presignPublicURL = mOSSClient.presignPublicObjectURL(this.mCurrentBucketName, objectKey)
        return presignPublicURL
    }

    /**
     * Generates a random UUID request ID and delegates to the three-argument overload; the result
     * is delivered only through callback.
     */
    fun ossUpload(filePath: String, callback: SimpleOSSCompletedCallback) {
        val defaultRequestId = UUID.randomUUID().toString()
        ossUpload(defaultRequestId, filePath, callback)
    }

    suspend fun ossUpload(
        filePath: String,
        requestId: String = UUID.randomUUID().toString()
    ): OSSUploadEntity {

        val uploadEntity = OSSUploadEntity()
        // The random UUID default makes each call's key unique unless the caller passes the same
        // requestId twice.
        val objectKey = getObjectKey(requestId, filePath)
        val putObjectRequest = PutObjectRequest(this.mCurrentBucketName, objectKey, filePath)

        uploadEntity.apply {
            this.requestId = objectKey
            this.filePath = filePath
            this.objectKey = objectKey
            this.bucket = mCurrentBucketName
        }

        // Runs off the caller's thread; a failed upload (no network, a refused request) throws,
        // and is taken as a failed result.
        val result = try {
            // putObject blocks, so it is moved to the IO dispatcher. Only ClientException and
            // ServiceException are turned into a null result; any other exception propagates to
            // the caller.
            withContext(Dispatchers.IO) { mOSSClient.putObject(putObjectRequest) }
        } catch (e: ClientException) {
            null
        } catch (e: ServiceException) {
            null
        }
        // Only status 200 counts as success; any other status or a failed upload leaves success
        // false and ossUrl empty.
        if (result?.statusCode == 200) {
            uploadEntity.success = true
            val publicobjecturl =
                mOSSClient.presignPublicObjectURL(this.mCurrentBucketName, objectKey)
            uploadEntity.ossUrl = publicobjecturl
        } else {
            uploadEntity.apply {
                this.success = false
                this.ossUrl = ""
            }
        }

        return uploadEntity
    }

    fun ossUpload(requestId: String, filePath: String, callback: SimpleOSSCompletedCallback) {
        // An empty path returns at once, and neither callback method is invoked.
        if (filePath.isEmpty()) {
            return
        }
        val objectKey = getObjectKey(requestId, filePath)
        val putObjectRequest = PutObjectRequest(
            this.mCurrentBucketName,
            objectKey,
            filePath
        )

        val uploadEntity = OSSUploadEntity()

        uploadEntity.apply {
            this.requestId = requestId
            this.filePath = filePath
            this.objectKey = objectKey
            this.bucket = mCurrentBucketName
        }

        // The call returns immediately. The outcome reaches callback later through the SDK's
        // completion callback, with uploadEntity captured and filled in there.
        mOSSClient.asyncPutObject(
            putObjectRequest,
            object :
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    if (result.statusCode == 200) {
                        uploadEntity.success = true
                        val publicobjecturl = mOSSClient.presignPublicObjectURL(
                            request.bucketName,
                            request.objectKey
                        )
                        uploadEntity.ossUrl = publicobjecturl
                        callback.onSuccess(uploadEntity)
                    } else {
                        uploadEntity.apply {
                            this.success = false
                            this.ossUrl = ""
                        }
                        // A non-200 response is reported as a failure, and the HTTP status is
                        // passed as errorCode.
                        callback.onFailure(result.statusCode, uploadEntity)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    uploadEntity.apply {
                        this.success = false
                        this.ossUrl = ""
                    }
                    // client-side failures (e.g. network) come without a service exception
                    callback.onFailure(serviceException?.statusCode ?: -1, uploadEntity)
                }
            })
    }

    private fun getObjectKey(requestId: String, filePath: String): String {
        // For example, requestId "ab-cd" becomes "abcd", and filePath "/x/photo.jpg" adds ".jpg"
        // taken from the last dot onward, giving prefix + "abcd.jpg". A path with no dot gets no
        // suffix.
        val requestId = requestId.replace("-", "")
        var objectKey = "$mObjectKeyPre$requestId"
        if (!filePath.isEmpty() && filePath.contains(".")) {
            val suffix = filePath.substring(filePath.lastIndexOf('.'), filePath.length)
            objectKey += suffix
        }
        return objectKey
    }

    /**
     * onSuccess receives an entity with success true and ossUrl set. onFailure receives either the
     * HTTP status or -1, plus an entity with success false and ossUrl empty.
     */
    interface SimpleOSSCompletedCallback {

        fun onSuccess(uploadEntity: OSSUploadEntity)

        fun onFailure(errorCode: Int, uploadEntity: OSSUploadEntity)
    }
}
