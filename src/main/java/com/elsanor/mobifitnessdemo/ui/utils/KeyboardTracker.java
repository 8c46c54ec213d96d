/*
 * The constructor accepts a view and a screen height and keeps no state.
 */
package com.elsanor.mobifitnessdemo.ui.utils;

import android.view.View;

// Nothing reads the keyboard state yet.
public class KeyboardTracker {

    public KeyboardTracker(View view, int screenHeight) {
    }
}
