/*
 * Pairs a field's required flag with the message to show for it; FormTextareaView fills it from
 * its entity, FormVideoView with false and an empty message.
 */
package com.garlalia.merchant.widget.form.entity;

public class FieldRequiredErrEntity {

    private boolean isRequired;
    private String errmsg;

    public FieldRequiredErrEntity(boolean isRequired, String errmsg) {
        this.isRequired = isRequired;
        this.errmsg = errmsg;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
