package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

// A bar at the bottom of the activity's content, the title above the message, that closes by itself.
public class Snackbar extends LinearLayout {

    private final ViewGroup content;

    private Snackbar(Activity activity) {
        super(activity);
        content = activity.findViewById(android.R.id.content);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        addView(text(title), 0);
        return this;
    }

    public Snackbar message(String message) {
        addView(text(message));
        return this;
    }

    public Snackbar action(@StringRes int label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            content.removeView(this);
            action.run();
        });
        addView(button);
        return this;
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }

    public void show() {
        content.addView(this, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        postDelayed(() -> content.removeView(this), 4000);
    }
}
