package com.elsanor.mobifitnessdemo.ui.common;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import java.util.Arrays;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppPrefs appPrefs;
    protected FranchisePrefs franchisePrefs;
    protected SpellingResHelper spellingResHelper;
    private NavigationActionInfo navigationItem;
    private KeyboardTracker keyboardTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPrefs();
        franchisePrefs = new FranchisePrefs();
        spellingResHelper = new SpellingResHelper();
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

    public void setNavigationItem(NavigationActionInfo navigationItem) {
        this.navigationItem = navigationItem;
    }

    public void updateTitle() {
        if (navigationItem != null) {
            setTitle(navigationItem.title);
        }
    }

    // The screen's width less 56dp, at most 320dp.
    public int getDrawerWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) Math.min(metrics.widthPixels - 56 * metrics.density, 320 * metrics.density);
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
        this.keyboardTracker = keyboardTracker;
    }

    public boolean isOnForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void showSnackbarForPoints(int points) {
        Snackbar.with(this).message(getString(R.string.points_added, points)).show();
    }

    public void showSnackbarForNewStatus() {
        Snackbar.with(this).message(getString(R.string.new_status)).show();
    }

    // The toolbar's subtitle counts the unread notifications and is hidden at 0.
    public void updateUnreadNotificationCounter() {
        int count = appPrefs.getUnreadNotificationCount();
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
            return PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getInt("unreadNotificationCount", 0);
        }
    }

    // The franchise's navigation items: the actions, and their titles at the same index.
    protected class FranchisePrefs {
        public NavigationActionInfo findNavigationItemByAction(String action) {
            int i = Arrays.asList(getResources().getStringArray(R.array.navigation_actions)).indexOf(action);
            return i < 0 ? null : new NavigationActionInfo(getResources().getStringArray(R.array.navigation_titles)[i]);
        }
    }

    protected class SpellingResHelper {
        public String getString(@StringRes int id) {
            return BaseActivity.this.getString(id);
        }
    }
}
