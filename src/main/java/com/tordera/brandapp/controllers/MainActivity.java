/*
 * Hosts the main screen: a ViewPager with one TabFragment per TabItem, and a TabLayout bound to
 * it. onCreate builds the tab list first, because the adapter, the offscreen page limit and the
 * tab mode all read from it. The adapter records each instantiated TabFragment by position, so
 * page changes, resumes and back presses can reach the visible tab's fragment. A back press goes
 * first to the tab's current child page, then to the tab's child back stack, and only then to the
 * activity.
 */
package com.tordera.brandapp.controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.about.PrivacyPolicyFragment;
import com.tordera.brandapp.controllers.common.AppStatusActivity;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.controllers.common.TabFragment;
import com.tordera.brandapp.controllers.download.DownloadFragment;
import com.tordera.brandapp.controllers.favorite.FavoriteListFragment;
import com.tordera.brandapp.controllers.product.ProductListFragment;
import com.tordera.brandapp.controllers.stock.StockInformationFragment;
import com.tordera.brandapp.controllers.story.StoryListFragment;
import com.tordera.brandapp.controllers.video.VideoListFragment;
import com.tordera.brandapp.databinding.ActivityMainBinding;
import com.tordera.brandapp.databinding.MenuTabItemBinding;
import com.tordera.brandapp.helpers.BrandLocaleHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.ScreenHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.models.TabItem;
import com.tordera.brandapp.modules.ImageLoader;
import com.tordera.common.helpers.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppStatusActivity
        implements TabFragment.OnFragmentInteractionListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The order of the adds fixes the tab positions; the list is filled once in onCreate.
     */
    private List<TabItem> mTabItemDataSet = new ArrayList<>();
    private ActivityMainBinding binding;
    private MyFragmentStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Registers with MyApplication only below ICE_CREAM_SANDWICH, and only when the
        // application context is a MyApplication.
        setThisInMyApplication();
        buildTabItem();
        setViewPager();
        setTabLayout();
        setBackButtonImage();
    }

    private void setThisInMyApplication() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && MyApplication.class.isInstance(getApplicationContext())) {
            ((MyApplication) getApplicationContext()).setMainActivity(this);
        }
    }

    /**
     * Six tabs are always added; when isEnableStock is true the stock tab is inserted at index 4,
     * giving seven.
     */
    private void buildTabItem() {
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_product),
                R.drawable.menu_icon_product_14x14,
                ProductListFragment.class));
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_story),
                R.drawable.menu_icon_story_12x14,
                StoryListFragment.class));
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_video),
                R.drawable.menu_icon_video_14x14,
                VideoListFragment.class));
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_favorite),
                R.drawable.menu_icon_favorite_15x13,
                FavoriteListFragment.class));
        if (isEnableStock()) {
            mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_stock),
                    R.drawable.menu_icon_stock_14x14,
                    StockInformationFragment.class));
        }
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_privacy_policy),
                R.drawable.menu_icon_privacy_9x12,
                PrivacyPolicyFragment.class));
        mTabItemDataSet.add(new TabItem(getString(R.string.menu_title_download),
                R.drawable.menu_icon_download_12x12,
                DownloadFragment.class));


    }

    private boolean isEnableStock() {
        // Stock is enabled only when the current area id equals CHM_AREA_ID.
        return BrandLocaleHelper.CHM_AREA_ID == BrandLocaleHelper.getAreaId(getApplicationContext());
    }


    private void setViewPager() {
        adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), this, mTabItemDataSet);
        binding.viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive once created; for example, 7 tabs give
        // a limit of 6, so positions keep their fragments.
        binding.viewPager.setOffscreenPageLimit(mTabItemDataSet.size() - 1);
        binding.viewPager.addOnPageChangeListener(buildOnPageChangeListener());
    }

    private ViewPager.OnPageChangeListener buildOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Forwards the page change to the newly shown tab's fragment.
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    @MainThread
    private void onTabSelected(int position) {
        TabFragment tabFragment = adapter.getTabFragment(position);
        // Null when the page at this position has not been instantiated yet.
        if (tabFragment == null) return;
        tabFragment.onSelected();
    }

    private void setTabLayout() {
        setTabMode();
        // setupWithViewPager builds the tabs from the adapter's page titles; custom views are set
        // afterwards so they are not replaced.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(buildOnTabSelectedListener());
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabView(i));
            }
        }
    }

    private void setTabMode() {
        LocaleHelper localeHelper = LocaleHelper.getInstance(this);
        // The default mode is kept only for a Chinese language with exactly 4 tabs; every other
        // case makes the tabs scrollable.
        if (localeHelper.getCurrentLanguage().contains(Locale.CHINESE.getLanguage())) {
            if (mTabItemDataSet.size() != 4) {
                binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private TabLayout.OnTabSelectedListener buildOnTabSelectedListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    private void setBackButtonImage() {
        binding.setBackButtonImageClickListener(buildBackButtonImageClickListener());
    }

    private View.OnClickListener buildBackButtonImageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the wake lock that LoadingActivity.startSynchronize acquired.
        ScreenHelper.releaseWakeLock(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The current tab is also notified whenever fragments resume, not only on page changes.
        onTabSelected(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        // The child fragment in R.id.container of the visible tab handles back first; returning
        // true consumes the press.
        TabFragment tabFragment = adapter.getTabFragment(binding.viewPager.getCurrentItem());
        FragmentManager childFragmentManager = tabFragment.getChildFragmentManager();
        Fragment fragment = childFragmentManager.findFragmentById(R.id.container);
        if (fragment instanceof PageFragment) {
            if (((PageFragment) fragment).onBackPressed()) {
                return;
            }
        }

        // Next, one entry of the tab's own back stack is popped; only when that stack is empty
        // does the activity handle back itself.
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setBackButtonImage(boolean display) {
        // Called by tab fragments through OnFragmentInteractionListener to show or hide the back
        // button.
        binding.setBackButtonImageDisplay(display);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image cache is cleared when this activity is destroyed.
        ImageLoader.getInstance(this).clearAllCache();
    }

    /**
     * Creates a TabFragment for each TabItem from the item's first page class, and remembers
     * instantiated fragments by position.
     */
    private static class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        private final Context context;
        private final List<TabItem> dataSet;
        private final LayoutInflater inflater;
        private final ColorStateList tabItemColorStateList;
        /**
         * Filled by instantiateItem and read by getTabFragment; a position not yet instantiated
         * gives null.
         */
        private SparseArrayCompat<TabFragment> mTabFragmentMap = new SparseArrayCompat<>();

        MyFragmentStatePagerAdapter(FragmentManager fm, @NonNull Context context, List<TabItem> dataSet) {
            super(fm);
            this.context = context;
            this.dataSet = dataSet;
            this.inflater = LayoutInflater.from(context);
            tabItemColorStateList = DrawableHelper.getTabItemColorStateList(context);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either a fragment restored from state or a new one from getItem;
            // recording it here covers both cases.
            TabFragment tabFragment = (TabFragment) super.instantiateItem(container, position);
            mTabFragmentMap.put(position, tabFragment);
            return tabFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return TabFragment.newInstance(dataSet.get(position).getFirstPageFragmentClass());
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dataSet.get(position).getTitle();
        }

        TabFragment getTabFragment(int position) {
            return mTabFragmentMap.get(position);
        }

        View getTabView(int position) {
            // Each call inflates a new tab view bound to its TabItem, tinted with the shared color
            // state list and given the tab typeface.
            MenuTabItemBinding binding = MenuTabItemBinding.inflate(inflater);
            binding.setTabItem(dataSet.get(position));
            binding.setTabItemTint(tabItemColorStateList);
            TypefaceHelper.setTypefaceByTextView(binding.tabItemText, context.getString(R.string.menu_tab_item_text_typeface));
            return binding.getRoot();
        }
    }
}
