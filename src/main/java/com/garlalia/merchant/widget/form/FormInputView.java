/*
 * Shows a single-line text form field that switches between an EditText when editable and a
 * read-only TextView that mirrors the same text. setup fills the label, hint, required marker and
 * initial value and narrows input for phone-like and money formats, while setFormDetail loads a
 * stored value and remembers it as the original. getFormData serializes the typed text, returning
 * null for empty input and for unchanged values of optional fields.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlalia.base_core.listener.SimpleTextWatcher;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.form.entity.CustomFormEntity;
import com.garlalia.merchant.widget.form.entity.FieldRequiredErrEntity;
import com.garlalia.merchant.widget.form.entity.FormFileEntity;
import com.garlalia.merchant.widget.form.picker.PickerEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 表单ui组件之-输入
 */
public class FormInputView extends LinearLayout implements IFormView {

    private String mFormViewId;
    private CustomFormEntity mCustomFormEntity;
    /**
     * Value loaded by setFormDetail; getFormData compares the current text against it to skip
     * unchanged optional fields.
     */
    private String mOrgFormDataValue;

    private TextView mFilTvIsRequired;
    private TextView mFilTvTitle;
    private TextView mFilTvEnd;
    private EditText mFilEtInput;
    private TextView mFilTvValue;


    public FormInputView(Context context) {
        super(context);
        init();
    }

    public FormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mFormViewId = UUID.randomUUID().toString();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_form_input, this);
        mFilTvIsRequired = (TextView) findViewById(R.id.fil_tv_is_required);
        mFilTvTitle = (TextView) findViewById(R.id.fil_tv_title);
        mFilTvEnd = (TextView) findViewById(R.id.fil_tv_end);
        mFilEtInput = (EditText) findViewById(R.id.fil_et_input);
        mFilTvValue = (TextView) findViewById(R.id.fil_tv_value);

        // Keeps the read-only TextView in step with the input, including text set in code by setup
        // and setFormDetail.
        mFilEtInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                mFilTvValue.setText(s.toString());
            }
        });
    }

    @Override
    public void setup(CustomFormEntity mFormItemBean, boolean canEdit) {
        // Applied before the null check, so the edit or read-only mode is set even when no entity
        // is given.
        setEditable(canEdit);
        if (mFormItemBean != null) {
            this.mCustomFormEntity = mFormItemBean;
            mFilTvTitle.setText(this.mCustomFormEntity.getLabel());
            mFilEtInput.setHint(this.mCustomFormEntity.getPlaceholder());
            mFilTvIsRequired.setVisibility(this.mCustomFormEntity.isRequired() ? VISIBLE : INVISIBLE);
            // An empty entity value leaves the existing text, so a value set earlier is not wiped.
            if (!TextUtils.isEmpty(this.mCustomFormEntity.getValue())) {
                mFilEtInput.setText(this.mCustomFormEntity.getValue());
                mFilTvValue.setText(this.mCustomFormEntity.getValue());
            }

            if (!TextUtils.isEmpty(this.mCustomFormEntity.getFormat())) {
                switch (this.mCustomFormEntity.getFormat()) {
                    // Phone-like formats take digits only, cap input at 11 characters and hide the
                    // suffix text.
                    case "mobile":
                    case "tel":
                    case "phone":
                        mFilEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mFilEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        mFilTvEnd.setVisibility(GONE);
                        break;
                    // Money takes digits only with a suffix label shown after the input; no length
                    // limit is set.
                    case "money":
                        mFilEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mFilTvEnd.setText("元");
                        mFilTvEnd.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public String getFormViewId() {
        return mFormViewId;
    }

    /**
     * Exactly one of the two views is visible: the EditText for editing, the mirrored TextView
     * otherwise.
     */
    @Override
    public void setEditable(boolean canEdit) {
        mFilEtInput.setVisibility(canEdit ? VISIBLE : GONE);
        mFilTvValue.setVisibility(canEdit ? GONE : VISIBLE);
    }

    @Override
    public JSONObject getFormData() {
        // Empty input always gives null, whether or not the field is required; the required case
        // is checked separately through getFieldRequiredInfo.
        if (mFilEtInput.getText().length() > 0) {
            if (!mCustomFormEntity.isRequired() && !TextUtils.isEmpty(mOrgFormDataValue)){
                //非必填、且值没变，不做修改，直接返回
                if (mOrgFormDataValue.equals(mFilEtInput.getText().toString())) {
                    return null;
                }
            }
            // Example: an optional field loaded with "abc" returns null while the text is still
            // "abc", and an object with key, value "abcd", type text and is_system once edited to
            // "abcd".
            try {
                JSONObject mJSONObject = new JSONObject();
                mJSONObject.put("key", mCustomFormEntity.getId());
                mJSONObject.put("value", mFilEtInput.getText().toString());
                mJSONObject.put("type", "text");
                mJSONObject.put("is_system", mCustomFormEntity.isSystem());
                return mJSONObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void setFormDetail(String result, Object obj) {
        // An empty result is ignored, so mOrgFormDataValue keeps any earlier value and the
        // unchanged check stays off when none was set.
        if (!TextUtils.isEmpty(result)) {
            this.mOrgFormDataValue = result;
            mFilEtInput.setText(result);
        }
    }

    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        // The flag comes from the entity; the message is a fixed input prompt prefix followed by
        // the field label.
        return new FieldRequiredErrEntity(mCustomFormEntity.isRequired(), "请输入" + mCustomFormEntity.getLabel());
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return mCustomFormEntity;
    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        return null;
    }

    @Override
    public void setPickerDataSource(JSONArray pickerDataSource) {

    }

    @Override
    public void setSelectedEntity(List<PickerEntity> selectList) {

    }

    @Override
    public void setSelectedImage(List<LocalMedia> localMedia) {

    }

    @Override
    public void setFileOssObjKey(String fileUUID, String ossObjKey) {

    }
}
