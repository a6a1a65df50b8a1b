package com.garlalia.merchant.widget.form;

import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表单数据加载接口
 */
public interface IFormView {

    /**
     * 设置表单父类的数据, 及标签样式
     *
     * @param formEntity
     * @param isEditable 是否可编辑（true：编辑模式、false：只可查看数据）
     */
    void setup(CustomFormEntity formEntity, boolean isEditable);

    /**
     * 获取表单是否有必填字段为空的情况
     *
     * @return
     */
    FieldRequiredErrEntity getFieldRequiredInfo();

    /**
     * 设置是否可以编辑
     *
     * @param isEditable
     */
    void setEditable(boolean isEditable);

    /**
     * 获取FormView的对应ID
     *
     * @return
     */
    String getFormViewId();

    /**
     * Returns the entity passed to setup; this is null before setup, after a null entity, and
     * always for FormVideoView.
     */
    CustomFormEntity getCustomFormEntity();

    /**
     * 将此字段得到的值加入sField-data的组合JSON中
     * 格式为：JSONObject对象
     *
     * @return
     */
    JSONObject getFormData();

    /**
     * 获取文件列表（多选列表）
     *
     * @return
     */
    List<FormFileEntity> getUploadFileList();

    /**
     * 设置上传完后的对应文件的OssObjKey
     *
     * @param oldKey    原Key
     * @param objKey    OSS存储对应的Key
     */
    void setFileOssObjKey(String oldKey, String objKey);

    /**
     * 设置表单详情数据
     *
     * @param value
     * @param extra
     */
    void setFormDetail(String value, Object extra);

    /**
     * 设置图片列表（多选图片）
     *
     * @param selectedList    图片列表
     */
    void setSelectedImage(List<LocalMedia> selectedList);

    /**
     * 设置下拉列表数据源
     *
     */
    void setPickerDataSource(JSONArray dataSource);

    /**
     * 设置下拉列表选中数据
     *
     * @param pickerEntityList    选中项列表
     */
    void setSelectedEntity(List<PickerEntity> pickerEntityList);
}
