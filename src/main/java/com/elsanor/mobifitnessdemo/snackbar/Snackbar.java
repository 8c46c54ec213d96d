/*
 * Builds a bottom banner: a dark-grey horizontal LinearLayout holding one white TextView and
 * optional buttons. Callers chain with(), then title, message or action in any order, then show(),
 * which attaches the banner at the bottom of the activity's content and hides it after four
 * seconds. Title and message both append to the same TextView, so their call order sets the text
 * order.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar extends LinearLayout {

    private final TextView text;

    private Snackbar(Activity activity) {
        super(activity);
        setBackgroundColor(Color.DKGRAY);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        addView(text);
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        text.append(title + "\n");
        return this;
    }

    public Snackbar message(String message) {
        text.append(message);
        return this;
    }

    public Snackbar action(int label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            // Hides the banner before running the action, so it is already gone whatever the
            // action does.
            setVisibility(GONE);
            action.run();
        });
        addView(button);
        return this;
    }

    public void show() {
        ((Activity) getContext()).addContentView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hiding only sets GONE and never removes the view, so every show() leaves one more child
        // in the content frame.
        postDelayed(() -> setVisibility(GONE), 4000);
    }
}
