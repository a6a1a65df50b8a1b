package com.garlalia.merchant.widget.form.entity;

import android.net.Uri;

import java.util.UUID;

/**
 * A file of a form field: a picked local file (it has a uri and a real path) or a stored one (its
 * OSS key). uuid names the file while it is uploaded; the add cell of a grid is a placeholder.
 */
public class FormFileEntity {

    private final String uuid = UUID.randomUUID().toString();
    private String formViewId;
    private String realPath;
    private String ossObjKey;
    private boolean isPlaceholderAdd;
    private String id;
    private String displayName;
    private String mimeType;
    private String size;
    private Uri uri;

    public String getUuid() {
        return uuid;
    }

    public String getFormViewId() {
        return formViewId;
    }

    public void setFormViewId(String formViewId) {
        this.formViewId = formViewId;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getOssObjKey() {
        return ossObjKey;
    }

    public void setOssObjKey(String ossObjKey) {
        this.ossObjKey = ossObjKey;
    }

    public boolean isPlaceholderAdd() {
        return isPlaceholderAdd;
    }

    public void setPlaceholderAdd(boolean placeholderAdd) {
        isPlaceholderAdd = placeholderAdd;
    }

    public boolean isLocalFile() {
        return uri != null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
