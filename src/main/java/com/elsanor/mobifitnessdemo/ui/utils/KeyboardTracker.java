package com.elsanor.mobifitnessdemo.ui.utils;

import android.view.View;

// Nothing reads yet whether the soft keyboard is open.
public class KeyboardTracker {

    public KeyboardTracker(View view, int screenHeight) {
    }
}
