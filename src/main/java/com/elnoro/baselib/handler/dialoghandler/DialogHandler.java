/*
 * Contract for showing a blocking dialog and dismissing it again.
 */
package com.elnoro.baselib.handler.dialoghandler;

public interface DialogHandler {

    /**
     * 显示对话框
     */
    public void showDialog();
    /**
     * 关闭对话框
     */
    public void dismissDialog();
}
