package com.elsanor.mobifitnessdemo.ui.utils;

import android.view.View;

public class KeyboardTracker {

    // The soft keyboard is open while the view is laid out well under the screen's height.
    private boolean keyboardOpen;

    public KeyboardTracker(View view, int screenHeight) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                keyboardOpen = bottom - top < screenHeight * 2 / 3);
    }
}
