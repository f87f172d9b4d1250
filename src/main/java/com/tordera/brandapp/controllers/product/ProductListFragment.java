/*
 * Shows product series as pages in a horizontal ViewPager2 and the products of the selected series
 * in a two-column grid below it. onAttach loads every series through AppRecordDAO and builds both
 * adapters and the gesture detector. onCreateView inflates the layout once, then wires the pager,
 * page indicator, slide arrows and grid, and posts a delayed runnable that picks the starting
 * series. Each page selection, whether from a swipe, an arrow or that runnable, runs selectPage:
 * it updates arrow visibility, the indicator and the series title, and refills the product list
 * that ProductAdapter holds by reference. Grid touches go to the gesture detector, which
 * highlights the touched cell and opens product details on a confirmed single tap.
 */
package com.tordera.brandapp.controllers.product;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tordera.brandapp.controllers.MyApplication;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.brandapp.databinding.FragmentProductListBinding;
import com.tordera.brandapp.databinding.ItemProductListBinding;
import com.tordera.brandapp.databinding.ItemSeriesListBinding;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.models.PageSlide;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends PageFragment {
    private static final String TAG = ProductListFragment.class.getSimpleName();

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    /**
     * Android Override Methods
     */

    @Override
    public void onAttach(@NonNull Context context) {
        // The series list must be filled before SeriesPagerAdapter is built, because the adapter
        // keeps this same list instance. The detector and the product adapter are created here so
        // they already exist when onCreateView wires them into the views.
        super.onAttach(context);

        // get data set
        getSeriesDataSet();

        // initial series view pager
        mSeriesPagerAdapter = new SeriesPagerAdapter(getContext(), mSeriesDataSet);

        // initial gesture detector
        setGestureDetector();

        // initial product list
        mProductAdapter = new ProductAdapter(getContext(), mProductDataSet);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Once inflated, the same binding is returned on later calls, so the setup below runs only
        // once per fragment instance.
        if (binding != null) {
            return binding.getRoot();
        }

        binding = FragmentProductListBinding.inflate(inflater, container, false);

        setSeriesViewPager();
        setPageControl();
        // pageSlide must be assigned before the first selectPage call, because
        // checkPageSlideDisplay dereferences it.
        setPageSlide();
        setProductList();

        // select the first series after a short delay
        init();

        return binding.getRoot();
    }

    /**
     * Class Fields
     */

    private final List<ProductSeriesGroup> mSeriesDataSet = new ArrayList<>();
    /**
     * Both lists are final and passed to the adapters by reference, so they are refilled in place
     * and never replaced; a new list would leave the adapters showing stale data.
     */
    private final List<Product> mProductDataSet = new ArrayList<>();

    private FragmentProductListBinding binding;

    private SeriesPagerAdapter mSeriesPagerAdapter;
    private ProductAdapter mProductAdapter;

    private GestureDetectorCompat gestureDetector;

    /**
     * Handler bound to the layout's left and right arrows; checkPageSlideDisplay changes its
     * visibility flags.
     */
    private PageSlide pageSlide;

    /**
     * Class Methods
     */

    private void getSeriesDataSet() {
        // Indexes in this list are the pager positions, which selectPage, checkPageSlideDisplay
        // and gotoProductDetailFragment rely on.
        mSeriesDataSet.addAll(AppRecordDAO.getAllSerial(getContext()));
    }

    private void setGestureDetector() {
        gestureDetector = buildGestureDetectorCompat();
    }

    private GestureDetectorCompat buildGestureDetectorCompat() {
        // Every callback except onShowPress clears the pressed state under its event(s). A cell
        // highlighted on press-down is therefore un-highlighted once the touch becomes a scroll,
        // fling, tap or long press. Only onSingleTapConfirmed navigates.
        return new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setProductItemPressed(e1, false);
                setProductItemPressed(e2, false);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                setProductItemPressed(e1, false);
                setProductItemPressed(e2, false);
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                setProductItemPressed(e, true);
                super.onShowPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                setProductItemPressed(e, false);
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                setProductItemPressed(e, false);
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // The events come from the list's own item touch listener, so their coordinates
                // are already in the RecyclerView's space.
                final View childView = binding.productList.findChildViewUnder(event.getX(), event.getY());
                // A tap on the spacing between cells or on empty area finds no child and opens
                // nothing.
                if (childView == null) {
                    return super.onSingleTapConfirmed(event);
                }

                // The layout position is used directly as an index into mProductDataSet, which
                // works because the adapter maps position to list index one-to-one.
                final int position = binding.productList.getChildLayoutPosition(childView);
                gotoProductDetailFragment(position);
                return super.onSingleTapConfirmed(event);
            }
        });
    }

    private void setProductItemPressed(MotionEvent event, boolean isPressed) {
        final View childView = binding.productList.findChildViewUnder(event.getX(), event.getY());
        if (childView == null) {
            return;
        }

        childView.setPressed(isPressed);
    }

    private void gotoProductDetailFragment(int position) {
        final Integer selectedProductId = mProductDataSet.get(position).getPID();
        // The title comes from the pager's current page, which is the series whose products are in
        // the grid.
        final String seriesTitle = mSeriesDataSet.get(binding.viewPager.getCurrentItem()).getGName();
        gotoNextFragment(TAG, ProductDetailFragment.newInstance(selectedProductId.intValue(), seriesTitle), ProductDetailFragment.TAG);
    }

    private void setSeriesViewPager() {
        binding.viewPager.setAdapter(mSeriesPagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(buildOnPageChangeCallback());
    }

    private ViewPager2.OnPageChangeCallback buildOnPageChangeCallback() {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The current page's title is hidden while the user drags and shown again when
                // scrolling stops. SCROLL_STATE_SETTLING leaves it unchanged, and onPageSelected
                // also shows the new page's title.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setSeriesNameDisplay(binding.viewPager.getCurrentItem(), true);
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    setSeriesNameDisplay(binding.viewPager.getCurrentItem(), false);
                }
            }
        };
    }

    private void selectPage(int position) {
        checkPageSlideDisplay(position);
        setSeriesNameDisplay(position, true);
        binding.pageControl.setCurrentPage(position);
        // The product grid is reloaded for the selected series by its group id.
        getProductData(mSeriesDataSet.get(position).getGID());
    }

    private void checkPageSlideDisplay(int position) {
        // For example, with three series, position 0 hides the left arrow, position 2 hides the
        // right one, and position 1 shows both. The first matching branch decides.
        if (position == 0) {
            pageSlide.setLeftSlideVisibility(View.GONE);
            pageSlide.setRightSlideVisibility(View.VISIBLE);
        } else if (position == mSeriesDataSet.size() - 1) {
            pageSlide.setLeftSlideVisibility(View.VISIBLE);
            pageSlide.setRightSlideVisibility(View.GONE);
        } else {
            pageSlide.setLeftSlideVisibility(View.VISIBLE);
            pageSlide.setRightSlideVisibility(View.VISIBLE);
        }
    }

    private void setSeriesNameDisplay(int position, boolean isDisplay) {
        // The local binding shadows the fragment field. It is null for a page the adapter has not
        // bound yet, and then the call does nothing.
        final ItemSeriesListBinding binding = mSeriesPagerAdapter.getItemSeriesListBinding(position);
        if (binding == null) {
            return;
        }
        binding.setDisplay(isDisplay);
    }

    private void getProductData(Integer seriesId) {
        // The list is cleared and refilled in place, and notifyDataSetChanged then redraws the
        // whole grid.
        mProductDataSet.clear();
        mProductDataSet.addAll(AppRecordDAO.getProductBySerialID(getContext(), seriesId));
        mProductAdapter.notifyDataSetChanged();
    }

    private void setPageControl() {
        // One indicator dot per series loaded in onAttach.
        binding.pageControl.setPageCount(mSeriesDataSet.size());
        binding.pageControl.setIndicatorSize(DrawableHelper.getRawSize(getResources(), 8));
    }

    private void setPageSlide() {
        pageSlide = createPageSlide();
        binding.setPageSlide(pageSlide);
    }

    private PageSlide createPageSlide() {
        return new PageSlide() {
            @Override
            public void onLeftSlide(View view) {
                // At either end the arrow does nothing. Otherwise, setCurrentItem moves the pager,
                // and its onPageSelected callback runs selectPage.
                if (binding.viewPager.getCurrentItem() == 0) {
                    return;
                }
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            }

            @Override
            public void onRightSlide(View view) {
                if (binding.viewPager.getCurrentItem() == mSeriesDataSet.size() - 1) {
                    return;
                }
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        };
    }

    private void setProductList() {
        // Two columns scrolling vertically, not reversed.
        binding.productList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        binding.productList.addItemDecoration(buildItemDecoration(getResources()));
        binding.productList.addOnItemTouchListener(buildProductItemTouchListener());
        binding.productList.setAdapter(mProductAdapter);
    }

    /**
     * Gives every item the same inset on all four sides. With an inset of s, neighbouring cells
     * end up 2s apart, while cells at the grid's edge sit s from it.
     */
    public static RecyclerView.ItemDecoration buildItemDecoration(Resources resources) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    @NonNull Rect outRect,
                    @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                // The inset is recomputed from resources on each offsets call.
                final int space = DrawableHelper.getRawSize(resources, 2);
                outRect.set(space, space, space, space);
            }
        };
    }

    private RecyclerView.OnItemTouchListener buildProductItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every touch is fed to the detector, but returning false never claims the
                // gesture, so RecyclerView keeps its own scrolling. For the same reason, the
                // onTouchEvent below is not called for this listener.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        };
    }

    private void init() {
        // The selection runs 100 ms later on the pager's message queue instead of during view
        // creation.
        binding.viewPager.postDelayed(buildInitRunnable(), 100);
    }

    private Runnable buildInitRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Nothing to select without series, or once the fragment has left its activity.
                if (mSeriesDataSet.isEmpty() || !isAdded()) {
                    return;
                }
                int selectedPosition = 0;
                // The starting index comes from MyApplication when the application is that class;
                // otherwise the first series is used.
                if (requireActivity().getApplication() instanceof MyApplication) {
                    selectedPosition = ((MyApplication) requireActivity().getApplication()).getFirstSeriesIndex();
                }
                binding.viewPager.setCurrentItem(selectedPosition);
                // selectPage is called directly because setCurrentItem to the item that is already
                // current, such as 0 on first load, may not fire onPageSelected. Without this call
                // the grid would stay empty.
                selectPage(selectedPosition);
            }
        };
    }

    /**
     * Binds the shared product list into grid cells. The name uses the EN or CH typeface depending
     * on language, and the sub-name always uses EN.
     */
    private static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
        private final LayoutInflater inflater;
        private final List<Product> dataSet;
        private final Context context;

        ProductAdapter(Context context, List<Product> dataSet) {
            this.context = context;
            this.dataSet = dataSet;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemProductListBinding binding = ItemProductListBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.setProduct(dataSet.get(position));
            TypefaceHelper.setTypefaceByTextView(holder.binding.nameText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
            TypefaceHelper.setTypefaceByTextView(holder.binding.subNameText, "EN");
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemProductListBinding binding;
            ViewHolder(ItemProductListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Binds one page per series. mBindingMap records the binding last bound at each position so
     * the fragment can toggle that page's title display.
     */
    private static class SeriesPagerAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final SparseArray<ItemSeriesListBinding> mBindingMap = new SparseArray<>();

        private final LayoutInflater inflater;
        private final Context context;
        private final List<ProductSeriesGroup> dataSet;

        SeriesPagerAdapter(Context context, List<ProductSeriesGroup> dataSet) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.dataSet = dataSet;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemSeriesListBinding binding = ItemSeriesListBinding.inflate(inflater, parent, false);
            setTextView(binding);

            return new ViewHolder(binding);
        }

        private void setTextView(ItemSeriesListBinding binding) {
            // title is 18sp for EN and 16sp for CH
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(context) ? 18 : 16);

            TypefaceHelper.setTypefaceByTextView(binding.titleText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
            TypefaceHelper.setTypefaceByTextView(binding.subTitleText, "EN");
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.setSeries(getItem(position));
            // SparseArray.append replaces any existing entry for the same key, so each position
            // maps to the binding most recently bound there.
            mBindingMap.append(position, holder.binding);
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        public ProductSeriesGroup getItem(int position) {
            // getItemCount equals dataSet.size(), so position is always below the size and the
            // modulo returns it unchanged; with three series, position 2 gives 2.
            return dataSet.get(position % dataSet.size());
        }

        ItemSeriesListBinding getItemSeriesListBinding(int position) {
            // Returns null before anything is bound. Afterwards, SparseArray.get also yields null
            // for a position that has no entry.
            if (mBindingMap.size() == 0) {
                return null;
            }
            return mBindingMap.get(position);
        }
    }

    /**
     * Class Inner Types
     */

    private static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for one series page, used by SeriesPagerAdapter; its binding is what mBindingMap
         * stores.
         */
        private final ItemSeriesListBinding binding;

        public ViewHolder(ItemSeriesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
