/*
 * Shows a store's stock products as a pull-to-refresh expandable list grouped by category, with a
 * search box that narrows the list by product model or name. A load starts either from a delayed
 * runnable on resume or from a manual pull; it checks the network and then starts the single
 * loader built in onAttach, and the result is copied into mProductDataSet. That list is the same
 * object the adapter holds, so onLoadFinished refills it and then asks the adapter to regroup it
 * by category. Search text goes through the adapter's Filter, which rebuilds the visible groups
 * from its unfiltered copy and reports the matching product count to a listener that toggles the
 * no-data view and group expansion. Keyboard and focus events switch pull-to-refresh off while
 * typing, and a touch on the list switches it back on.
 */
package com.tordera.brandapp.controllers.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.controllers.common.RepeatableAsyncTaskLoader;
import com.tordera.brandapp.data.api.DataApi;
import com.tordera.brandapp.data.models.StockProduct;
import com.tordera.brandapp.data.models.Store;
import com.tordera.brandapp.databinding.FragmentStockProductListBinding;
import com.tordera.brandapp.databinding.StockCategoryItemBinding;
import com.tordera.brandapp.databinding.StockProductItemBinding;
import com.tordera.brandapp.helpers.DateHelper;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.ScreenHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.common.helpers.NetworkHelper;
import com.tordera.common.helpers.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

/**
 * Implements the loader callbacks itself: onCreateLoader hands out the one loader built in
 * onAttach, and onLoadFinished destroys it so the next initLoader runs a new load.
 */
public class StockProductListFragment extends PageFragment implements LoaderManager.LoaderCallbacks<StockProduct[]> {

    public static final String TAG = StockProductListFragment.class.getSimpleName();

    /**
     * Argument key under which newInstance stores the Serializable store and onCreate reads it
     * back.
     */
    private static final String STOCK_STORE = "Stock Store";
    /**
     * Loader id, used both to start a load and, through loader.getId(), to destroy the loader
     * after delivery.
     */
    private static final int PRODUCT_LIST = 1;

    private Store mStockStore;
    /**
     * Shared by reference with the adapter, which regroups it in updateProductDataSet, so loads
     * must replace its contents and not the list object.
     */
    private List<StockProduct> mProductDataSet = new ArrayList<>();
    private ProductExpandableListAdapter mProductExpandableListAdapter;
    private Filter mProductExpandableListFilter;
    private Filter.FilterListener mProductExpandableListFilterListener;
    /**
     * Last network dialog shown, kept so onPause and the loader's failure path can dismiss it;
     * null until the first offline load.
     */
    private Dialog dialog;
    private Unregistrar unregistrar;
    private FragmentStockProductListBinding binding;

    public static StockProductListFragment newInstance(Store store) {
        StockProductListFragment fragment = new StockProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable(STOCK_STORE, store);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStockStore = (Store) getArguments().getSerializable(STOCK_STORE);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Built here, before onCreateView, so the list view can take the adapter as soon as it is
        // inflated.
        mProductExpandableListAdapter = new ProductExpandableListAdapter(context, mProductDataSet);
        mProductExpandableListFilter = mProductExpandableListAdapter.getFilter();
        // Receives the number of matching products across all groups, not the number of groups:
        // two matches in one category and three in another give a count of 5.
        mProductExpandableListFilterListener = new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                if (count == 0) {
                    showNoDataViewStub();
                } else {
                    hideNoDataViewStub();
                    // An empty query shows every category collapsed, while a real query opens the
                    // first group so a match is visible at once.
                    if (isQueryEmpty()) {
                        collapseAllGroup();
                    } else {
                        expandGroup();
                    }
                }
            }
        };

        // One loader instance for the fragment's whole life; onCreateLoader returns it each time
        // initLoader needs a loader.
        loader = new RepeatableAsyncTaskLoader<StockProduct[]>(context) {
        	@Override
        	protected boolean isDataFail(StockProduct[] objects) {
        		return objects == null || objects.length == 0;
        	}
        	
        	@Override
        	protected void onFailLoadData() {
        		// The failure path stops the refresh spinner and closes any network dialog, as
        		// onLoadFinished does after a successful load.
        		super.onFailLoadData();
        		dismissDialog();

                binding.stockProductList.onRefreshComplete();
        	}
        	
            @Override
            public StockProduct[] loadInBackground() {
                // Runs on the loader's background thread and reads the store set in onCreate.
                return DataApi.getStockProducts(getContext(), mStockStore);
            }
        };

        // 設定輸入法顯示狀態監聽事件
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), buildKeyboardVisibilityEventListener());
    }

    /**
     * Only the opening of the keyboard is handled; pulling is switched back on by the list's touch
     * listener or when the search box loses focus.
     */
    private KeyboardVisibilityEventListener buildKeyboardVisibilityEventListener() {
        return new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    binding.stockProductList.setMode(PullToRefreshBase.Mode.DISABLED);
                } 
            }
        };
    }

	private boolean isQueryEmpty() {
        // Trims first, so a query made only of spaces counts as empty and the groups collapse.
        return binding.stockProductSearchView.getQuery().toString().trim().length() == 0;
    }

    private void collapseAllGroup() {
        ExpandableListView listView = binding.stockProductList.getRefreshableView();
        // The group count is read on each pass and reflects the result the filter has just
        // published.
        for (int position = 0; position < mProductExpandableListAdapter.getGroupCount(); position++) {
            if (listView.isGroupExpanded(position)) {
                listView.collapseGroup(position);
            }
        }
    }

    private void expandGroup() {
        // The animated overload exists from API 14, and older devices expand without animation.
        // Group 0 always exists here because the listener calls this only when the count is above
        // zero, and the filter adds only non-empty groups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            binding.stockProductList.getRefreshableView().expandGroup(0, true);
	    } else {
	        binding.stockProductList.getRefreshableView().expandGroup(0);
	    }
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before setSearchView and setStockProductList run, since both
        // read it, and every listener in the fragment reaches its views through this field.
        binding = FragmentStockProductListBinding.inflate(inflater, container, false);

        binding.setStockLogoutButtonTint(DrawableHelper.getStateButtonColorStateList(getContext()));
        binding.setLogoutButtonClickListener(buildLogoutButtonClickListener());

        TypefaceHelper.setTypefaceByTextView(binding.stockLogoutButtonImage, getString(R.string.menu_tab_item_text_typeface));

        setSearchView();
        setStockProductList();

        return binding.getRoot();
    }

    private View.OnClickListener buildLogoutButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearBackStack();

                gotoNextFragment(StockInformationFragment.newInstance(), StockInformationFragment.TAG);
            }
        };
    }

    /**
     * 設定搜尋框
     */
    private void setSearchView() {
        binding.stockProductSearchView.setOnClickListener(buildSearchViewClickListener());
        binding.stockProductSearchView.setOnQueryTextListener(buildSearchViewQueryTextListener());
        binding.stockProductSearchView.setOnQueryTextFocusChangeListener(buildQueryTextFocusChangeListener());
    }

    private View.OnClickListener buildSearchViewClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the collapsed search icon opens it into an editable box; a tap on a box
                // that is already open does nothing here.
                if (binding.stockProductSearchView.isIconified()) {
                    binding.stockProductSearchView.setIconified(false);
                }
            }
        };
    } 

    private SearchView.OnQueryTextListener buildSearchViewQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            // Submitting and every keystroke run the same filter, and returning false leaves the
            // SearchView's default handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                mProductExpandableListFilter.filter(query, mProductExpandableListFilterListener);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mProductExpandableListFilter.filter(newText, mProductExpandableListFilterListener);
                return false;
            }
        };
    }

    private View.OnFocusChangeListener buildQueryTextFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Trace.debug(TAG, "onQueryTextFocusChange => hasFocus:" + hasFocus);

                // Focus in the search box disables pull-to-refresh so a swipe while typing cannot
                // start a load; losing focus restores pulling from the top and hides the keyboard.
                if (hasFocus) {
                	binding.stockProductList.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    binding.stockProductList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    ScreenHelper.hideInputMethodManager(getActivity());
                }
            }
        };
    }

    /**
     * 設定商品清單
     */
    private void setStockProductList() {
        // 設定刷新列表
        ExpandableListView listView = binding.stockProductList.getRefreshableView();
        // The adapter was created in onAttach, so it already holds the groups from any earlier
        // load when the view is rebuilt.
        listView.setAdapter(mProductExpandableListAdapter);
        listView.setDivider(null);
        binding.stockProductList.setOnRefreshListener(buildStockProductListRefreshListener());

        // 紀錄畫面寬度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Setting both the left and right bounds to the screen width gives the group indicator
        // zero width at the far right edge, leaving it no room to draw.
        listView.setIndicatorBounds(screenWidth, screenWidth);

        listView.setOnTouchListener(buildStockProductListTouchListener());
    }

    private PullToRefreshBase.OnRefreshListener<ExpandableListView> buildStockProductListRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // A manual pull goes through the same network check and loader start as the resume
                // path.
                loadStockProductDataSet();
            }
        };
    }

    /**
     * 更新商品清單
     */
    private void loadStockProductDataSet() {
        // When offline, no load is started and the refresh ends. Cancelling the network dialog
        // shows the no-data view.
        if (NetworkHelper.isNetworkNotWork(getContext())) {
            // The spinner is stopped here because no load will run to end it.
            binding.stockProductList.onRefreshComplete();
            dialog = DialogHelper.showConfirmNetworkDialog(getContext(), buildConfirmNetworkCancelRunnable());
        } else {
            // Hides any no-data view left by an earlier empty or offline result before the new
            // load starts.
            hideNoDataViewStub();
            // This starts a load only because onLoadFinished destroys the loader. With no loader
            // under this id, initLoader calls onCreateLoader and starts it; with one still
            // registered, initLoader reuses that loader instead.
            getLoaderManager().initLoader(PRODUCT_LIST, null, this);
        }
    }

    private Runnable buildConfirmNetworkCancelRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                showNoDataViewStub();
            }
        };
    }

    private void showNoDataViewStub() {
        // The stub can inflate only once, so later calls just make the inflated view visible
        // again.
        if (!binding.noDataViewStub.isInflated()) {
            binding.noDataViewStub.getViewStub().inflate();
        } else {
            binding.noDataViewStub.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void hideNoDataViewStub() {
        // If the stub was never inflated, there is nothing to hide.
        if (binding.noDataViewStub.isInflated()) {
            binding.noDataViewStub.getRoot().setVisibility(View.GONE);
        }
    }

    private View.OnTouchListener buildStockProductListTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the first touch of a gesture acts, switching pulling back on and closing
                // the keyboard; returning false lets the list still scroll and expand groups.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.stockProductList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    ScreenHelper.hideInputMethodManager(getActivity());
                }
                return false;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts the list into its refreshing state after 500 ms and loads the data.
        // This is the only path that starts a load.
        binding.stockProductList.postDelayed(buildInitRunnable(), 500L);
    }

    private Runnable buildInitRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Shows the spinner as if the user had pulled, because the load below ends it with
                // onRefreshComplete.
                binding.stockProductList.setRefreshing(true);
                // Pull-to-refresh 2.1.1 calls the refresh listener only for a pull by hand.
                loadStockProductDataSet();
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the network dialog so it does not outlive the page.
        dismissDialog();
        ScreenHelper.hideInputMethodManager(getActivity());
    }

    private void dismissDialog() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the keyboard listener registration made in onAttach.
        unregistrar.unregister();
    }

    @Override
    public Loader<StockProduct[]> onCreateLoader(int id, Bundle args) {
    	// Always returns the instance from onAttach, ignoring the id and args.
    	return loader;
    }

    private RepeatableAsyncTaskLoader<StockProduct[]> loader;
    
    @Override
    public void onLoadFinished(Loader<StockProduct[]> loader, StockProduct[] datas) {
    	// Destroyed at once so the next initLoader starts a new load and does not hand back this
    	// cached result.
    	getLoaderManager().destroyLoader(loader.getId());
    	
        dismissDialog();

        // 設定更新日期
        binding.stockProductList.getLoadingLayoutProxy().setLastUpdatedLabel(DateHelper.getCurrentDateTimeFormat());
        // Ends the spinner before the list is refilled.
        binding.stockProductList.onRefreshComplete();

        // The contents are replaced in place because the adapter holds this same list.
        mProductDataSet.clear();
        Collections.addAll(mProductDataSet, datas);

        // On an empty result only the no-data view is shown and the adapter's groups are left as
        // they were.
        if (mProductDataSet.size() == 0) {
        	showNoDataViewStub();
    	} else {
            // The adapter regroups before the change is announced, so the list reads the new
            // categories.
            mProductExpandableListAdapter.updateProductDataSet();
            mProductExpandableListAdapter.notifyDataSetChanged();
    	}
    }

    @Override
    public void onLoaderReset(Loader<StockProduct[]> loader) { }

    /**
     * The adapter for {@link android.widget.ExpandableListView}.
     */
    private static class ProductExpandableListAdapter extends BaseExpandableListAdapter implements Filterable {
        /**
         * Parallel lists where index i of categoryDataSet names the group whose products are at
         * index i of productDataSet; the filter always replaces both together.
         */
        private final List<String> categoryDataSet = new ArrayList<>();
        private final List<List<StockProduct>> productDataSet = new ArrayList<>();
        /**
         * The fragment's mProductDataSet, which this adapter reads but never changes.
         */
        private final List<StockProduct> dataSet;
        private final LayoutInflater inflater;
        /**
         * As an inner class, the filter writes its results straight back into this adapter's group
         * lists in publishResults.
         */
        private final ExpandableFilter mFilter;

        ProductExpandableListAdapter(Context context, List<StockProduct> dataSet) {
            this.dataSet = dataSet;
            this.inflater = LayoutInflater.from(context);
            this.mFilter = new ExpandableFilter();

            // On a new fragment the list is still empty, so this returns at once; on a re-attach
            // it groups the data kept from the last load.
            updateProductDataSet();
        }

        /**
         * 更新產品資料清單
         */
        void updateProductDataSet() {
            // An empty list leaves both the current groups and the filter's copy as they are.
            if (dataSet.size() == 0) {
                return;
            }

            categoryDataSet.clear();
            productDataSet.clear();

            // LinkedHashMap keeps categories in order of first appearance. Products with category
            // ids 5, 3, 5 give group 5 (first and third product) followed by group 3 (second
            // product).
            Map<Integer, List<StockProduct>> stockProductMap = new LinkedHashMap<>();
            for (StockProduct stockProduct : dataSet) {
                int category_id = stockProduct.getCategory_id();
                if (!stockProductMap.containsKey(category_id)) {
                    stockProductMap.put(category_id, new ArrayList<StockProduct>());
                }
                stockProductMap.get(category_id).add(stockProduct);
            }

            for (Map.Entry<Integer, List<StockProduct>> entry : stockProductMap.entrySet()) {
                List<StockProduct> stockProducts = entry.getValue();
                // Every list in the map holds at least one product, so the first product's
                // category name serves as the title for the whole group.
                String group = stockProducts.get(0).getCategory_name();

                categoryDataSet.add(group);
                productDataSet.add(stockProducts);
            }

            // The filter keeps its own copy of the full grouping, so every query starts from all
            // products and not from whatever the previous query left in the adapter.
            // New lists are handed over, so a filtering still running on its worker thread keeps
            // walking the old ones.
            mFilter.mUnfilteredCategoryDataSet = new ArrayList<>(categoryDataSet);
            mFilter.mUnfilteredProductDataSet = new ArrayList<>(productDataSet);
        }

        @Override
        public int getGroupCount() {
            return categoryDataSet.size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return categoryDataSet.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, in line with hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            StockCategoryItemBinding binding = StockCategoryItemBinding.inflate(inflater, parent, false);
            binding.setStockCategoryName(getGroup(groupPosition));

            TypefaceHelper.setTypefaceByTextView(binding.stockCategoryNameText, "CH");

            return binding.getRoot();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return productDataSet.get(groupPosition).size();
        }

        @Override
        public StockProduct getChild(int groupPosition, int childPosition) {
            return productDataSet.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            StockProductItemBinding binding = StockProductItemBinding.inflate(inflater, parent, false);
            binding.setStockProduct(getChild(groupPosition, childPosition));

            TypefaceHelper.setTypefaceByTextView(binding.stockProductModelText, "EN");
            TypefaceHelper.setTypefaceByTextView(binding.stockProductNameText, "CH");

            return binding.getRoot();
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        private class ExpandableFilter extends Filter {
            /**
             * Full grouping as of the last updateProductDataSet; it stays empty until then, so
             * filtering before any load gives no groups.
             */
            private List<String> mUnfilteredCategoryDataSet = new ArrayList<>();
            private List<List<StockProduct>> mUnfilteredProductDataSet = new ArrayList<>();

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty constraint returns the full grouping without any matching, so the
                // listener gets the total product count.
                if (charSequence == null || charSequence.length() == 0) {
                    return buildFilterResults(mUnfilteredCategoryDataSet, mUnfilteredProductDataSet);
                }

                // A constraint of only spaces passes the check above but trims to an empty string,
                // which every name contains, so all products match.
                String query = charSequence.toString().trim().toLowerCase();
                final List<String> filteredCategoryDataSet = new ArrayList<>();
                final List<List<StockProduct>> filteredProductDataSet = new ArrayList<>();

                // Category order is kept. A category stays only if at least one of its products
                // matches, and its title comes from the first match.
                for (List<StockProduct> stockProducts : mUnfilteredProductDataSet) {
                    List<StockProduct> filteredStockProducts = new ArrayList<>();

                    for (StockProduct stockProduct : stockProducts) {
                        if (isContains(stockProduct.getProduct_model(), query) || isContains(stockProduct.getProduct_name(), query)) {
                            filteredStockProducts.add(stockProduct);
                        }
                    }

                    if (filteredStockProducts.size() > 0) {
                        filteredCategoryDataSet.add(filteredStockProducts.get(0).getCategory_name());
                        filteredProductDataSet.add(filteredStockProducts);
                    }
                }

                return buildFilterResults(filteredCategoryDataSet, filteredProductDataSet);
            }

            private boolean isContains(String target, String query) {
                // Case-insensitive substring test: the query "ab" matches the model " XAB-1 " once
                // it is trimmed and lower-cased.
                return target.trim().toLowerCase().contains(query);
            }

            private FilterResults buildFilterResults(List<String> categoryDataSet, List<List<StockProduct>> productDataSet) {
                FilterResults results = new FilterResults();
                results.values = new FilterResultsValues(categoryDataSet, productDataSet);

                // The count is the product total across all groups, which the fragment's listener
                // uses to choose between the no-data view and the list.
                int count = 0;
                for (List<StockProduct> stockProducts : productDataSet) {
                    count += stockProducts.size();
                }
                results.count = count;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the adapter's lists are swapped here and not in
                // performFiltering, which runs on a worker thread.
                FilterResultsValues values = (FilterResultsValues) results.values;

                // Copies into the adapter's own lists, which stay the same objects for the
                // adapter's whole lifetime.
                categoryDataSet.clear();
                categoryDataSet.addAll(values.categoryDataSet);

                productDataSet.clear();
                productDataSet.addAll(values.productDataSet);

                // With no matches the list is invalidated rather than just marked changed, and the
                // fragment's listener then shows the no-data view.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            /**
             * Carries both lists through FilterResults.values, which holds a single object.
             */
            private class FilterResultsValues {
                private final List<String> categoryDataSet;
                private final List<List<StockProduct>> productDataSet;

                private FilterResultsValues(List<String> categoryDataSet, List<List<StockProduct>> productDataSet) {
                    this.categoryDataSet = categoryDataSet;
                    this.productDataSet = productDataSet;
                }
            }
        }
    }
}
