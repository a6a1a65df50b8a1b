/*
 * Renders one multi-line text field of a dynamic form and turns its input into a JSON entry. setup
 * stores the CustomFormEntity and applies label, required mark, length limit and placeholder; it
 * must run with a non-null entity before any text changes, because the text watcher reads the
 * entity's max length. setFormDetail then loads saved text and remembers it as the original value.
 * Each edit is mirrored into the read-only value TextView and refreshes the counter, and
 * setEditable switches between the two views. getFormData compares the current text with the
 * original to decide whether to emit the field.
 */
package com.garlalia.merchant.widget.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
 * 表单 -- 多行文本栏
 */
public class FormTextareaView extends LinearLayout implements IFormView {

    /**
     * Random UUID made once in init, so each instance keeps a distinct id for its whole lifetime.
     */
    private String mFormViewId;
    private TextView mFtlTvIsRequired; //是否必填标志
    private TextView mFtlTvTitle; //字段名
    private EditText mFelEtInput; //输入内容
    private TextView mFelTvValue; //字段值显示
    private TextView mFelTvInputNum; //输入字数显示
    private View mFclVSplitLine;

    private CustomFormEntity mCustomFormEntity;

    private JSONObject mFormResultJSON;
    /**
     * Text last passed to setFormDetail; it stays null if that call got empty text, so the
     * unchanged-value skip in getFormData only applies after a non-empty load.
     */
    private String mOrgFormDataValue;

    public FormTextareaView(Context context) {
        super(context);
        init();
    }

    public FormTextareaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mFormViewId = UUID.randomUUID().toString();

        LayoutInflater.from(getContext()).inflate(R.layout.layout_form_textarea, this);

        mFtlTvIsRequired = findViewById(R.id.ftl_tv_is_required);
        mFtlTvTitle = findViewById(R.id.ftl_tv_title);
        mFelEtInput = findViewById(R.id.fel_et_input);
        mFelTvValue  = findViewById(R.id.fel_tv_value);
        mFelTvInputNum = findViewById(R.id.fel_tv_input_num);
        mFclVSplitLine = findViewById(R.id.fcl_v_split_line);

        mFelEtInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the read-only value view in sync, so switching setEditable to false shows
                // the latest typed text.
                mFelTvValue.setText(s.toString());

                int maxLen = mCustomFormEntity.getMaxlength();
                // A max length of zero or less falls back to 500, the same default the filter in
                // setup uses; e.g. 12 characters typed with maxlength 0 shows "12/500".
                if (maxLen <= 0) maxLen = 500;

                mFelTvInputNum.setText(String.valueOf(s.length()) + "/" + maxLen);
            }
        });
    }

    /**
     * 获取FormView的对应ID
     *
     * @return
     */
    @Override
    public String getFormViewId() {
        return mFormViewId;
    }

    /**
     * 填充表单详情数据
     *
     * @param value
     * @param extra
     */
    @Override
    public void setFormDetail(String value, Object extra) {
        // Null or empty values are ignored, leaving both the shown text and the remembered
        // original unchanged.
        if (!TextUtils.isEmpty(value)) {
            mOrgFormDataValue = value;
            mFelEtInput.setText(value);
        }
    }

    @Override
    public CustomFormEntity getCustomFormEntity() {
        return mCustomFormEntity;
    }

    /**
     * 设置表单父类的数据, 及标签样式
     *
     * @param formEntity
     * @param isEditable 是否可编辑（true：编辑模式、false：只可查看数据）
     */
    @Override
    public void setup(CustomFormEntity formEntity, boolean isEditable) {
        // Applied before the null check, so the views switch mode even when no entity is given.
        setEditable(isEditable);

        if (formEntity == null) return;

        mCustomFormEntity = formEntity;

        mFtlTvTitle.setText(mCustomFormEntity.getLabel());
        mFtlTvIsRequired.setVisibility(mCustomFormEntity.isRequired() ? View.VISIBLE : View.INVISIBLE);

        int maxLen = mCustomFormEntity.getMaxlength();
        if (maxLen <= 0) maxLen = 500;
        InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(maxLen);
        // Replaces any filters set in the layout; longer input is cut, e.g. pasting 600 characters
        // under the default keeps 500.
        mFelEtInput.setFilters(new InputFilter[] { inputFilter });
        mFelEtInput.setHint(mCustomFormEntity.getPlaceholder());

        if (!TextUtils.isEmpty(mCustomFormEntity.getValue())) {
            // setText fires the watcher, which also updates the value view and counter.
            mFelEtInput.setText(mCustomFormEntity.getValue());
            mFelTvValue.setText(mCustomFormEntity.getValue());
            mFelTvInputNum.setText(mCustomFormEntity.getValue().length() + "/" + maxLen);
        } else {
            // An empty value only resets the counter, e.g. "0/500"; the EditText is not cleared
            // here.
            mFelTvInputNum.setText("0/" + maxLen);
        }
    }

    @Override
    public FieldRequiredErrEntity getFieldRequiredInfo() {
        // Reports the entity's required flag with a prompt built from its label; it does not look
        // at whether the input is empty.
        return new FieldRequiredErrEntity(mCustomFormEntity.isRequired(), "请输入" + mCustomFormEntity.getLabel());
    }

    /**
     * 设置是否可以编辑
     * 可编辑时显示输入框及字数，否则只显示字段值
     *
     * @param isEditable
     */
    @Override
    public void setEditable(boolean isEditable) {
        mFelEtInput.setVisibility(isEditable ? VISIBLE : GONE);
        mFelTvValue.setVisibility(isEditable ? GONE : VISIBLE);
        mFelTvInputNum.setVisibility(isEditable ? VISIBLE : GONE);
    }

    /**
     * 将此字段得到的值加入sField-data的组合JSON中
     * 格式为：JSONObject对象
     *
     * @return
     */
    @Override
    public JSONObject getFormData() {
        // Empty input yields no entry, whether or not the field is required.
        if (mFelEtInput.length() <= 0) return null;

        //若不为必填项，且原数据不为空且值未发生变化，则忽略
        if (!mCustomFormEntity.isRequired()
                && !TextUtils.isEmpty(mOrgFormDataValue)
                && mOrgFormDataValue.equals(mFelEtInput.getText().toString())) {
            return null;
        }

        // Required fields are emitted even when unchanged; e.g. an optional field loaded with
        // "abc" and left as is returned null above, but editing it to "abcd" builds key, value
        // "abcd", type "text" and is_system.
        try {
            JSONObject obj = new JSONObject();
            obj.put("key", mCustomFormEntity.getId());
            obj.put("value", mFelEtInput.getText().toString());
            obj.put("type", "text");
            obj.put("is_system", mCustomFormEntity.isSystem());
            return obj;
        } catch (Exception e) {
            // On any JSON error the trace is printed and null is returned, the same result as
            // having no data.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<FormFileEntity> getUploadFileList() {
        // Null rather than an empty list.
        return null;
    }

    @Override
    public void setFileOssObjKey(String fileId, String objKey) {

    }

    @Override
    public void setSelectedImage(List<LocalMedia> selectedList) {

    }

    @Override
    public void setPickerDataSource(JSONArray dataSource) {

    }

    @Override
    public void setSelectedEntity(List<PickerEntity> entityList) {

    }
}
