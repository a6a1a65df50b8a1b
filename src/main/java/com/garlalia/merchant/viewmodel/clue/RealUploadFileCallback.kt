/*
 * Handles one file's upload outcome: it stores the object key (or an empty one), appends the file
 * to uploadFileResultList, then calls uploadNext, so each result drives the next upload.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData

import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import com.garlalia.merchant.opensdk.oss.OSSUploadEntity
import com.garlalia.merchant.widget.form.entity.FormFileEntity

internal class RealUploadFileCallback(
    private val entity: FormFileEntity,
    private val vm: ClueAddVM,
    private val liveData: MutableLiveData<List<FormFileEntity>>
) : OSSOpenAPI.SimpleOSSCompletedCallback {
    override fun onSuccess(uploadEntity: OSSUploadEntity) {
        entity.ossObjKey = uploadEntity.objectKey
        vm.uploadFileResultList.add(entity)

        // 根据批量上传的逻辑，对每个文件进行递归调用和处理
        vm.uploadNext(liveData)
    }

    override fun onFailure(errorCode: Int, uploadEntity: OSSUploadEntity) {
        // A failed file is still appended, and its empty key marks the failure.
        entity.ossObjKey = ""
        vm.uploadFileResultList.add(entity)

        // 根据批量上传的逻辑，对每个文件进行递归调用和处理
        vm.uploadNext(liveData)
    }
}
