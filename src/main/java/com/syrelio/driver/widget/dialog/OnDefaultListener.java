package com.syrelio.driver.widget.dialog;

/**
 * The two buttons of a DialogCreator dialog; the dialog stays open until the listener dismisses it.
 */
public interface OnDefaultListener {
    void onCancel();

    void onConfirm();
}
