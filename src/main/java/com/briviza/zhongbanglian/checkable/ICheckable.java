/*
 * Minimal check-state contract shared by items and the Checkable groups that hold them.
 */
package com.briviza.zhongbanglian.checkable;

public interface ICheckable {

    boolean isChecked();

    void setChecked(boolean isCheck);

}
