/*
 * Contract for a form view that reports an identifying string.
 */
package com.garlalia.merchant.widget.simpleform;

public interface ISimpleFormView {
    String getFormViewId();
}
