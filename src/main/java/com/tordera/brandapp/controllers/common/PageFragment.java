/*
 * Base for pages shown in a container. It reports every activity launch to AppStatus and swaps
 * pages in the same fragment manager's container, with or without a back-stack entry. It also
 * offers hooks for tab selection and back presses.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tordera.brandapp.R;
import com.tordera.brandapp.helpers.ScreenHelper;

public abstract class PageFragment extends Fragment {

    /**
     * Reporting the launch keeps AppStatus from reading the next pause as the user leaving the
     * app.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        AppStatus.getInstance().intent();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        AppStatus.getInstance().intent();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        AppStatus.getInstance().intent();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        AppStatus.getInstance().intent();
    }

    /**
     * Adds a back-stack entry named backStackName, so back returns to the page being replaced. The
     * two-argument version replaces with no entry, so back cannot undo it.
     */
    protected void gotoNextFragment(final String backStackName, final PageFragment nextPage, final  String tag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(backStackName);
        ft.replace(R.id.container, nextPage, tag);
        ft.commit();
    }

    protected void gotoNextFragment(final PageFragment nextPage, final  String tag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, nextPage, tag);
        ft.commit();
    }

    /**
     * The base behavior hides the soft keyboard when the page is selected.
     */
    public void onSelected() {
        ScreenHelper.hideInputMethodManager(getActivity());
    }

    /**
     * By default the back press is reported as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void clearBackStack() {
        FragmentManager fm = getFragmentManager();
        // Pops once for each entry counted at the start. With three entries, three pops are queued
        // and the stack ends up empty.
        for (int i = fm.getBackStackEntryCount(); i > 0; i--)
            fm.popBackStack();
    }
}
