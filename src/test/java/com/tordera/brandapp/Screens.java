package com.tordera.brandapp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.controllers.ListMenuActivity;
import com.tordera.brandapp.controllers.LoadingActivity;
import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.common.AppStatus;
import com.tordera.brandapp.controllers.common.TabFragment;
import com.tordera.brandapp.controllers.favorite.FavoriteHolder;
import com.tordera.brandapp.databinding.ActivityMainBinding;
import com.tordera.brandapp.databinding.FragmentProductListBinding;
import com.tordera.brandapp.modules.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the screen tests: a launch as a new process, the first start, the main screen's tabs and pages. */
final class Screens {
    private Screens() {
    }

    /**
     * Launches LoadingActivity as a new process would: the brand server is up and the app's singletons (those that keep a
     * Context of an earlier test's application, and the leave-app flags) start empty.
     */
    static ActivityController<LoadingActivity> launch() throws Exception {
        BrandServer.start();
        for (Class<?> type : new Class<?>[]{FavoriteHolder.class, ImageLoader.class, AppStatus.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return Robolectric.buildActivity(LoadingActivity.class).setup();
    }

    /** The app's settings (com.tordera.common.helpers.PreferenceUtility's file). */
    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE);
    }

    /** The first start: allows push messages, confirms the download and returns the collection menu it ends in. */
    static ListMenuActivity start() throws Exception {
        return (ListMenuActivity) AppDriver.follow(launch().get()).get();
    }

    /** Taps a collection on the menu and returns the main screen it opens. */
    static ActivityController<MainActivity> open(ListMenuActivity menu, int collection) {
        menu.findViewById(collection).performClick();
        return (ActivityController<MainActivity>) AppDriver.next(menu);
    }

    static ActivityMainBinding binding(MainActivity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.viewPager));
    }

    static void tab(MainActivity main, int position) {
        binding(main).tabLayout.getTabAt(position).select();
        AppDriver.run(300);
    }

    /** The page of the given type shown in one of the main screen's tabs. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof TabFragment)) continue;
            Fragment page = tab.getChildFragmentManager().findFragmentById(R.id.container);
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    static <T extends ViewDataBinding> T binding(Fragment page) {
        return DataBindingUtil.getBinding(page.getView());
    }

    /** The series page the product list shows, and its name. */
    static String series(FragmentProductListBinding list) {
        View page = item((RecyclerView) list.viewPager.getChildAt(0), list.viewPager.getCurrentItem());
        return list.viewPager.getCurrentItem() + " " + ((TextView) page.findViewById(R.id.titleText)).getText();
    }

    /** The header's back button (the main screen's first image). */
    static View backButton(MainActivity main) {
        return ((ViewGroup) ((ViewGroup) binding(main).getRoot()).getChildAt(0)).getChildAt(0);
    }

    /** A finger tap in the middle of the list's item at the position. */
    static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + Math.min(item.getHeight() / 2f, 50);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.run(500);
    }

    /** The list's item at the position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.run(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts on screen (see AppDriver.text), without the last separator. */
    static String text(View view) {
        return AppDriver.text(view).replaceAll(" \\|$", "");
    }

    /** Picks an entry of a list dialog. */
    static void choose(Dialog dialog, int which) {
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        AppDriver.run(100);
    }
}
