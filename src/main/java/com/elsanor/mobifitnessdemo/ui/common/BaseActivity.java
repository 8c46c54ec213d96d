/*
 * Shared base for the app's screens. onCreate first sets up the preference helpers and a Resources
 * handle, then calls the subclass hooks onInjectionFinished and createContentView, and only then
 * configureNavigation, which installs getToolbar() as the action bar with an up arrow. Subclasses
 * must therefore have the toolbar in place once createContentView returns. The remaining methods
 * share the drawer width, a foreground check, point and status snackbars, and an unread counter
 * shown as the toolbar subtitle.
 */
package com.elsanor.mobifitnessdemo.ui.common;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import java.util.Arrays;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppPrefs appPrefs;
    protected FranchisePrefs franchisePrefs;
    protected Resources spellingResHelper;
    private String navigationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPrefs();
        franchisePrefs = new FranchisePrefs();
        spellingResHelper = getResources();
        // Fields are assigned before the hooks run, so subclass code inside onInjectionFinished
        // and createContentView can already use them.
        onInjectionFinished();
        createContentView();
        configureNavigation();
    }

    public abstract void onInjectionFinished();

    public abstract void createContentView();

    public abstract boolean isDrawerEnabled();

    public abstract boolean isModal();

    public abstract DrawerLayout provideDrawerLayout();

    public abstract String getNavigationAction();

    public abstract Toolbar getToolbar();

    public void configureNavigation() {
        setSupportActionBar(getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setNavigationItem(String navigationItem) {
        this.navigationItem = navigationItem;
    }

    public void updateTitle() {
        // A null item leaves the current title unchanged.
        if (navigationItem != null) {
            setTitle(navigationItem);
        }
    }

    public int getDrawerWidth() {
        float density = getResources().getDisplayMetrics().density;
        // Screen width minus 56dp, capped at 320dp. For example, at density 1 on a 320 px screen:
        // min(320 - 56, 320) = 264 px.
        return (int) Math.min(getResources().getDisplayMetrics().widthPixels - 56 * density, 320 * density);
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
    }

    public boolean isOnForeground() {
        // True only while resumed; paused or stopped screens count as background.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void showSnackbarForPoints(int points) {
        Snackbar.with(this).message(getString(R.string.points_added, points)).show();
    }

    public void showSnackbarForNewStatus() {
        Snackbar.with(this).message(getString(R.string.new_status)).show();
    }

    public void updateUnreadNotificationCounter() {
        int count = appPrefs.getUnreadNotificationCount();
        // Zero, or a preference that was never written, clears the subtitle; a count of 3 shows
        // "3".
        getToolbar().setSubtitle(count > 0 ? "" + count : null);
    }

    public void requestRecreation() {
        recreate();
    }

    protected class AppPrefs {
        public int getScreenHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }

        public int getUnreadNotificationCount() {
            // Reads the private "app" preferences file and falls back to 0 when "unreadCount" is
            // absent.
            return getSharedPreferences("app", MODE_PRIVATE).getInt("unreadCount", 0);
        }
    }

    protected class FranchisePrefs {
        public String findNavigationItemByAction(String action) {
            // Matches by position: the action's index in navigation_actions picks the title at the
            // same index in navigation_titles, so both arrays must stay aligned. An unknown action
            // gives null.
            int i = Arrays.asList(getResources().getStringArray(R.array.navigation_actions)).indexOf(action);
            return i < 0 ? null : getResources().getStringArray(R.array.navigation_titles)[i];
        }
    }
}
