/*
 * Hosts one tab's stack of pages in a child fragment manager. newInstance stores the first page's
 * class in the arguments, and onCreate reads it back. onViewCreated creates that page by
 * reflection when the container is still empty. Every child back-stack change, and each onSelected
 * call while resumed, tells the host activity whether to show a back button, so the host must
 * implement OnFragmentInteractionListener.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tordera.brandapp.R;

public class TabFragment extends Fragment {
    private static final String TAG = TabFragment.class.getSimpleName();

    private static final String FIRST_PAGE_FRAGMENT = "First Page Fragment";

    private Class<? extends PageFragment> mFirstPageFragment;
    private OnFragmentInteractionListener mListener;

    public TabFragment() {
    }

    /**
     * Class objects are Serializable, so the page type survives in the arguments Bundle when the
     * fragment is recreated.
     */
    public static TabFragment newInstance(Class<? extends PageFragment> firstPageFragment) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putSerializable(FIRST_PAGE_FRAGMENT, firstPageFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host throws at once. The back-stack listener goes on the child
        // manager, which holds this tab's pages.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            getChildFragmentManager().addOnBackStackChangedListener(buildOnBackStackChangedListener());
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private FragmentManager.OnBackStackChangedListener buildOnBackStackChangedListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                checkBackButtonShow();
            }
        };
    }

    /**
     * Shows the back button only when the child back stack has entries. The first page is added
     * with no entry, so the count is 0 and no button shows. A page opened with a back-stack name
     * raises the count to 1 and shows it.
     */
    private void checkBackButtonShow() {
        mListener.setBackButtonImage(getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFirstPageFragment = (Class<? extends PageFragment>) getArguments().getSerializable(FIRST_PAGE_FRAGMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure to create the first page, such as a null class or no accessible constructor,
        // is only printed, and the container stays empty. Pages already restored are kept.
        if (getChildFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor on the page class. The
            // class's simple name becomes the fragment tag.
            loadPageFragment(mFirstPageFragment.newInstance(), mFirstPageFragment.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the container without a back-stack entry, so the loaded page becomes the bottom of
     * this tab's stack.
     */
    protected void loadPageFragment(final PageFragment nextPage, final String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, nextPage, tag);
        ft.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onSelected() {
        // Does nothing unless the fragment is resumed, which means it is attached and the host
        // listener is set. The page in the container is cast to PageFragment, so it must be one.
        if (isResumed()) {
            checkBackButtonShow();

            Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.container);
            ((PageFragment) currentFragment).onSelected();
        }
    }


    public interface OnFragmentInteractionListener {
        void setBackButtonImage(boolean isShow);
    }
}
