/*
 * Shows the favorite products as a two-column grid, with one headed section per product series,
 * fed from FavoriteHolder. onAttach creates the holder and the adapter, and onCreateView wires the
 * grid. updateScreen rebuilds the data on resume, on selection and after each removal, and shows a
 * no-data view when nothing is left. Item views report taps through FavoriteHandler: a product tap
 * opens its detail page under the series name, and a remove tap deletes the favorite and refreshes
 * at once.
 */
package com.tordera.brandapp.controllers.favorite;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.controllers.product.ProductListFragment;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.brandapp.databinding.FavoriteListProductItemBinding;
import com.tordera.brandapp.databinding.FavoriteListSeriesItemBinding;
import com.tordera.brandapp.databinding.FragmentFavoriteListBinding;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.common.helpers.Trace;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends PageFragment {
    private static final String TAG = FavoriteListFragment.class.getSimpleName();

    private FragmentFavoriteListBinding binding;

    private FavoriteAdapter mFavoriteAdapter;
    private FavoriteHolder favoriteHolder;

    public static FavoriteListFragment newInstance() {
        return new FavoriteListFragment();
    }

    public FavoriteListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here rather than in onCreateView because the adapter needs a Context and must
        // exist before setFavoriteList attaches it to the grid.
        favoriteHolder = FavoriteHolder.getInstance(context);
        mFavoriteAdapter = new FavoriteAdapter(context, new FavoriteHandler() {
            @Override
            public void onProductClick(View view, Product product) {
                // Looks up the product's series by GID so its name can be passed to the detail
                // page along with the PID.
                final ProductSeriesGroup serial = AppRecordDAO.getSerialDetailBySerialID(getContext(), product.getGID());
                gotoNextFragment(TAG, ProductDetailFragment.newInstance(product.getPID(), serial.getGName()), ProductDetailFragment.TAG);
            }

            @Override
            public void onRemoveFavorite(View view, Product product) {
                favoriteHolder.removeProductFavorite(product);
                // Refreshes immediately so the removed card, and any section it emptied,
                // disappear.
                updateScreen();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is created again, the existing views are reused, so the grid and adapter
        // are set up only once per binding.
        if (binding != null) {
            return binding.getRoot();
        }

        // Inflate the layout for this fragment
        binding = FragmentFavoriteListBinding.inflate(inflater, container, false);
        setFavoriteList();
        binding.noDataViewStub.setOnInflateListener(buildNoDataViewStubInflateListener());
        return binding.getRoot();
    }

    private void setFavoriteList() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        // The sectioned span lookup lets series headers fill the whole row while each product
        // takes one of the two columns.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mFavoriteAdapter, layoutManager));
        binding.favoriteList.setLayoutManager(layoutManager);
        // Uses the same item spacing as the product list screen.
        binding.favoriteList.addItemDecoration(ProductListFragment.buildItemDecoration(getResources()));
        binding.favoriteList.setAdapter(mFavoriteAdapter);
    }

    private ViewStub.OnInflateListener buildNoDataViewStubInflateListener() {
        return new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View inflated) {
                // Only logs; the stub inflates its own layout when updateScreen asks it to.
                Trace.debug(TAG, "onInflate => stub:" + viewStub + ", inflated:" + inflated);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from the stored favorites each time the page returns to the foreground.
        updateScreen();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Also rebuilds when this page is selected, so favorites changed on other pages show up.
        updateScreen();
    }

    private void updateScreen() {
        // Replaces the adapter's lists with fresh parallel ones; the product lists it returns are
        // not needed here.
        favoriteHolder.updateDataSet(mFavoriteAdapter);
        mFavoriteAdapter.notifyDataSetChanged();
        // Both lists have the same length after updateDataSet, so this is true exactly when no
        // series made it into the list.
        if (mFavoriteAdapter.seriesDataSet.size() <= 0 || mFavoriteAdapter.productDataSet.size() <= 0) {
            // A stub can be inflated only once, so later empty states just show the already
            // inflated view again.
            if (!binding.noDataViewStub.isInflated()) {
                binding.noDataViewStub.getViewStub().inflate();
            } else {
                binding.noDataViewStub.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            // Hides the no-data view only if it exists; before its first inflation there is
            // nothing to hide.
            if (binding.noDataViewStub.isInflated()) {
                binding.noDataViewStub.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sections map to series and items to each series' products. The two lists must stay
     * index-aligned, because section i reads productDataSet.get(i).
     */
    static class FavoriteAdapter extends SectionedRecyclerViewAdapter<FavoriteAdapter.SectionViewHolder, FavoriteAdapter.ItemViewHolder, RecyclerView.ViewHolder> {
        private final Context context;
        private final LayoutInflater inflater;

        private final List<ProductSeriesGroup> seriesDataSet = new ArrayList<>();
        private final List<List<Product>> productDataSet = new ArrayList<>();
        private final FavoriteHandler favoriteHandler;
        /**
         * Built once per adapter and applied as the tint of every remove button.
         */
        private final ColorStateList favoriteRemoveButtonColorStateList;

        FavoriteAdapter(Context context, FavoriteHandler favoriteHandler) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.favoriteHandler = favoriteHandler;
            this.favoriteRemoveButtonColorStateList = DrawableHelper.getFavoriteRemoveButtonColorStateList(context);
        }

        /**
         * Copies the entries into the adapter's own lists, so later structural changes to the
         * caller's lists do not reach it. Callers still need notifyDataSetChanged afterwards.
         */
        void updateDataSet(List<ProductSeriesGroup> seriesDataSet, List<List<Product>> productDataSet) {
            this.seriesDataSet.clear();
            this.seriesDataSet.addAll(seriesDataSet);
            this.productDataSet.clear();
            this.productDataSet.addAll(productDataSet);
        }

        @Override
        protected int getSectionCount() {
            return seriesDataSet.size();
        }

        @Override
        protected int getItemCountForSection(int section) {
            // Relies on productDataSet having an entry for every section index below
            // getSectionCount.
            return productDataSet.get(section).size();
        }

        @Override
        protected boolean hasFooterInSection(int section) {
            // No section has a footer, so the footer holder methods below create nothing and bind
            // nothing.
            return false;
        }

        @Override
        protected SectionViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
            FavoriteListSeriesItemBinding binding = FavoriteListSeriesItemBinding.inflate(inflater, parent, false);
            return new SectionViewHolder(binding);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            FavoriteListProductItemBinding binding = FavoriteListProductItemBinding.inflate(inflater, parent, false);
            return new ItemViewHolder(binding);
        }

        @Override
        protected void onBindSectionHeaderViewHolder(SectionViewHolder holder, int section) {
            holder.binding.setSeries(seriesDataSet.get(section));
            // Series names use the English typeface when the app language is English, and the
            // Chinese one otherwise.
            TypefaceHelper.setTypefaceByTextView(holder.binding.favoriteSeriesNameText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
        }

        @Override
        protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        }

        @Override
        protected void onBindItemViewHolder(ItemViewHolder holder, int section, int relativePosition) {
            holder.binding.setProduct(productDataSet.get(section).get(relativePosition));
            holder.binding.setButtonImageTint(favoriteRemoveButtonColorStateList);
            // The handler is passed into the item binding so the card's views can reach the click
            // callbacks.
            holder.binding.setFavoriteHandler(favoriteHandler);
            TypefaceHelper.setTypefaceByTextView(holder.binding.nameText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
            // The sub-name always uses the English typeface, whatever the language.
            TypefaceHelper.setTypefaceByTextView(holder.binding.subNameText, "EN");
        }

        class SectionViewHolder extends RecyclerView.ViewHolder {
            private final FavoriteListSeriesItemBinding binding;

            SectionViewHolder(@NonNull FavoriteListSeriesItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private final FavoriteListProductItemBinding binding;

            ItemViewHolder(@NonNull FavoriteListProductItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Callbacks from a product card, for opening its detail page or removing it from favorites;
     * the fragment builds its implementation in onAttach.
     */
    public interface FavoriteHandler {
        void onProductClick(final View view, Product product);
        void onRemoveFavorite(final View view, Product product);
    }
}
