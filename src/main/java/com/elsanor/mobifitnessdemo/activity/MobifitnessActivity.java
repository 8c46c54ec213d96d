/*
 * Base for screens that pick one of two shell layouts, inflate a subclass's content view into its
 * frame, and react to app-wide bus events while alive. A subclass calls the four-argument
 * onCreate, which stores the layout id, navigation action and drawer flag before calling the
 * parent onCreate, so methods it may call, such as createContentView and isDrawerEnabled, already
 * see them. The activity registers on the default EventBus after setup and unregisters after the
 * parent's onDestroy. Between those calls its onEventMainThread handlers close background screens,
 * show points snackbars, refresh the unread counter and request recreation on theme change.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import de.greenrobot.event.EventBus;

public abstract class MobifitnessActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {

    public static final String EXTRA_ID = "EXTRA_ID";

    private boolean drawerEnabled = false;
    private int contentViewId;
    private String navigationItemAction;
    private DrawerLayout drawerLayout;
    public Toolbar toolbar;

    public void onCreate(Bundle savedInstanceState, int contentViewId, @NavigationActionInfo.Action String navigationItemAction, boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;
        super.onCreate(savedInstanceState);
        updateTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isDrawerEnabled() {
        // The drawer is shown when asked for explicitly or when the screen has a navigation action
        // other than "none"; a null action also counts as not "none", so it enables the drawer
        // too.
        return drawerEnabled || !"none".equals(navigationItemAction);
    }

    @Override
    public void createContentView() {
        FrameLayout activityFrame;
        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            activityFrame = findViewById(R.id.activityFrame);
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));
            // The navigation panel's width is set from getDrawerWidth only after the layout is
            // inflated, since the view must exist before it can be found.
            findViewById(com.elsanor.direkcziyasport172945.R.id.navigationFragmentContainer).getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            activityFrame = findViewById(R.id.activityFrame);
            activityFrame.addView(getLayoutInflater().inflate(contentViewId, activityFrame, false));
        }
        // In either branch the keyboard tracker watches the content frame, measured against the
        // screen height saved in preferences.
        setKeyboardTracker(new KeyboardTracker(activityFrame, appPrefs.getScreenHeight()));
        toolbar = findViewById(R.id.toolbar);
        // Both are looked up whichever layout was used; if a layout lacks either id, findViewById
        // yields null and the matching getter returns null.
        drawerLayout = findViewById(com.elsanor.direkcziyasport172945.R.id.drawerLayout);
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();
        // Runs after the parent's setup; the item matching this screen's action is then passed to
        // setNavigationItem.
        setNavigationItem(franchisePrefs.findNavigationItemByAction(navigationItemAction));
    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back button, and the event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInjectionFinished() {

    }

    @Override
    public void onPositiveButtonClicked(int id, Bundle bundle) {
        // Only the dialog with id 50 closes the screen on a positive click; other ids are ignored.
        if (id == 50) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int id, Bundle bundle) {

    }

    public void showSnackbar(String title, String message) {
        Snackbar.with(this)
                .title(title)
                .message(message)
                .show();
    }

    public void showSnackbarWithDescription(@StringRes int title, @StringRes int description) {
        showSnackbarWithDescription(spellingResHelper.getString(title), spellingResHelper.getString(description));
    }

    public void showSnackbarWithDescription(String title, final String description) {
        Snackbar.with(this)
                .message(title)
                .action(R.string.details, () -> showSnackbarDescription(description))
                .show();
    }

    private void showSnackbarDescription(String description) {
        new AlertDialogFragment.AlertDialogBuilder(this)
                .setMessage(description)
                .build()
                .show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(ClearTaskStackEvent event) {
        // Only screens that are in the background and not already finishing are closed, so the
        // visible screen stays open.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PointsAddedRemotelyEvent event) {
        // Background screens skip the event, so only the foreground one shows a snackbar; reaching
        // a new status adds a second one after the points snackbar.
        if (!isOnForeground()) return;

        showSnackbarForPoints(event.pointsAdded);
        if (event.reachedNewStatus) {
            showSnackbarForNewStatus();
        }
    }

    public void onEventMainThread(UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(ThemeChangedEvent event) {
        // Subclasses override restartOnThemeChange to return false and keep running unchanged when
        // the theme changes.
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }

    public boolean restartOnThemeChange() {
        return true;
    }
}
