/*
 * Lets one EditText take its input only from an in-app KeyboardView. The constructor loads the key
 * layout, blocks the system soft keyboard for the field and ties focus and taps to show(); onKey
 * then edits the field's text at its selection. The keyboard's visibility is the only state kept:
 * focus or a tap shows it, and losing focus or the done key hides it.
 */
package com.syrelio.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syrelio.driver.R;

/**
 * Secure keyboard of a password field: the field takes its keys from the app's own KeyboardView
 * (digits and letters, no key previews) instead of the system input method. The keyboard shows
 * while the field has focus.
 */
public class SecKeyboardView implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;

    public SecKeyboardView(Activity activity, EditText editText, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.widget_sec_keyboard));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // The focus listener only fires on later changes, so the starting visibility is set here
        // from the field's current focus.
        keyboardView.setVisibility(editText.hasFocus() ? View.VISIBLE : View.GONE);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                keyboardView.setVisibility(View.GONE);
            }
        });
        // A tap on an already focused field brings no focus change, so this brings back a keyboard
        // that the done key hid.
        editText.setOnClickListener(v -> show());
    }

    /**
     * Hides the system input method if it is already open for this window before showing the
     * in-app keyboard.
     */
    private void show() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = editText.getText();
        // Selection indices are -1 when the field has none; clamping to 0 makes keys act at the
        // start of the text.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (start != end) {
                    // A selection can run backwards, so min and max order it: a selection from 5
                    // to 2 deletes characters 2 to 4.
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                keyboardView.setShifted(!keyboardView.isShifted());
                break;
            case Keyboard.KEYCODE_DONE:
                keyboardView.setVisibility(View.GONE);
                break;
            default:
                char key = (char) primaryCode;
                if (keyboardView.isShifted()) {
                    key = Character.toUpperCase(key);
                }
                text.replace(Math.min(start, end), Math.max(start, end), String.valueOf(key));
                break;
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
