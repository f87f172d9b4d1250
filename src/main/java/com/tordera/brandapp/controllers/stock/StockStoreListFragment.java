/*
 * Shows a vertical list of stores loaded through DataApi and opens a product list for the store
 * the user taps. onAttach creates the adapter over the shared mStoreDataSet list, plus a loader
 * that shows and hides a loading dialog around the fetch. onCreateView wires the RecyclerView once
 * and reuses the binding afterwards. onResume either shows a network confirmation dialog, when no
 * stores are held and the network is down, or starts the loader; its result is appended to
 * mStoreDataSet and shown, or the no-data stub appears. Taps are recognised by a GestureDetector
 * fed from an item touch listener rather than per-row click listeners, and the tapped position is
 * kept so that row is drawn selected.
 */
package com.tordera.brandapp.controllers.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.OnceAsyncTaskLoader;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.data.api.DataApi;
import com.tordera.brandapp.data.models.Store;
import com.tordera.brandapp.databinding.FragmentStockStoreListBinding;
import com.tordera.brandapp.databinding.StockStoreListItemBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.common.helpers.NetworkHelper;
import com.tordera.common.helpers.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockStoreListFragment extends PageFragment
    implements LoaderManager.LoaderCallbacks<Store[]> {

  public static final String TAG = StockStoreListFragment.class.getSimpleName();

  /**
   * Loader id for initLoader in onResume and destroyLoader in onLoadFinished; once destroyed, the
   * next initLoader calls onCreateLoader again, which returns the same loader instance.
   */
  private static final int STORE_LIST = 1;

  private FragmentStockStoreListBinding binding;

  private GestureDetectorCompat gestureDetector;

  /**
   * Layout position of the last tapped store, compared against each row in onBindViewHolder; -1
   * means no row is selected.
   */
  private int selectPosition = -1;
  /**
   * Holds the most recent dialog shown, either the loading dialog or the network confirmation;
   * dismissDialog acts only on this reference.
   */
  private Dialog dialog;
  private StoreAdapter mStoreAdapter;
  /**
   * The same list instance is passed to StoreAdapter, so appending here and then calling
   * notifyDataSetChanged is what updates the rows on screen.
   */
  private List<Store> mStoreDataSet = new ArrayList<>();
  private OnceAsyncTaskLoader<Store[]> loader;

  public static StockStoreListFragment newInstance() {
    return new StockStoreListFragment();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    setGestureDetector();
    mStoreAdapter = new StoreAdapter(getContext(), mStoreDataSet);
    // onPreLoad opens the loading dialog before the background fetch. When isDataFail reports a
    // null or empty array, onFailLoadData closes it; otherwise onLoadFinished closes it.
    loader = new OnceAsyncTaskLoader<Store[]>(context) {
      @Override
      protected void onPreLoad() {
        super.onPreLoad();
        dialog = DialogHelper.showVideoLoadingDialog(StockStoreListFragment.this.getContext());
      }

      @Override
      public Store[] loadInBackground() {
        return DataApi.getStores(getContext());
      }

      @Override
      protected boolean isDataFail(Store[] data) {
        return data == null || data.length == 0;
      }

      @Override
      protected void onFailLoadData() {
        super.onFailLoadData();
        dismissDialog();
      }
    };
  }

  private void setGestureDetector() {
    gestureDetector = buildGestureDetectorCompat();
  }

  /**
   * The detector only observes touches, so press highlighting is set by hand. onShowPress turns it
   * on, and tap-up or long press turn it off. Navigation waits for onSingleTapConfirmed, so a
   * double tap does not open a store.
   */
  @SuppressWarnings("ConstantConditions")
  private GestureDetectorCompat buildGestureDetectorCompat() {
    return new GestureDetectorCompat(
        getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public void onShowPress(MotionEvent e) {
            setStoreItemPressed(e, true);
            super.onShowPress(e);
          }

          @Override
          public boolean onSingleTapUp(MotionEvent e) {
            setStoreItemPressed(e, false);
            return super.onSingleTapUp(e);
          }

          @Override
          public void onLongPress(MotionEvent e) {
            setStoreItemPressed(e, false);
            super.onLongPress(e);
          }

          @Override
          public boolean onSingleTapConfirmed(MotionEvent e) {
            // The event comes from this RecyclerView's onInterceptTouchEvent, so its coordinates
            // are in the list's space, as findChildViewUnder expects; a tap between or below rows
            // finds no view and does nothing.
            View view = binding.stockStoreList.findChildViewUnder(e.getX(), e.getY());
            if (view == null) {
              return super.onSingleTapConfirmed(e);
            }
            // For example, tapping the row at layout position 2 opens the product list for
            // mStoreDataSet.get(2).
            gotoStockProductListFragment(binding.stockStoreList.getChildLayoutPosition(view));
            return super.onSingleTapConfirmed(e);
          }
        });
  }

  private void setStoreItemPressed(MotionEvent e, boolean isPressed) {
    View view = binding.stockStoreList.findChildViewUnder(e.getX(), e.getY());
    if (view == null) {
      return;
    }
    view.setPressed(isPressed);
  }

  private void gotoStockProductListFragment(int childLayoutPosition) {
    // Recorded before navigating, so when this fragment resumes, notifyDataSetChanged rebinds the
    // rows with this one marked selected.
    selectPosition = childLayoutPosition;
    gotoNextFragment(
        TAG,
        StockProductListFragment.newInstance(mStoreDataSet.get(childLayoutPosition)),
        StockProductListFragment.TAG);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // The binding outlives the view, so returning from the back stack hands back the existing root
    // and skips this setup. That keeps the touch listener from being added again.
    if (binding != null) {
      return binding.getRoot();
    }

    binding = FragmentStockStoreListBinding.inflate(inflater, container, false);
    binding.setStockLogoutButtonTint(DrawableHelper.getStateButtonColorStateList(getContext()));
    binding.setLogoutButtonClickListener(buildLogoutButtonClickListener());

    TypefaceHelper.setTypefaceByTextView(binding.stockStoreTitleText, "CH");
    TypefaceHelper.setTypefaceByTextView(binding.stockLogoutButtonImage, getString(R.string.menu_tab_item_text_typeface));

    setStoreList();
    binding.noDataViewStub.setOnInflateListener(buildNoDataViewStubInflateListener());

    return binding.getRoot();
  }

  private View.OnClickListener buildLogoutButtonClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The back stack is emptied before StockInformationFragment is shown, so back navigation
        // will not return to this list.
        clearBackStack();
        gotoNextFragment(StockInformationFragment.newInstance(), StockInformationFragment.TAG);
      }
    };
  }

  @SuppressWarnings("ConstantConditions")
  private void setStoreList() {
    binding.stockStoreList.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The listener feeds every event to gestureDetector but never intercepts, so scrolling and the
    // rows' own touch handling continue as normal.
    binding.stockStoreList.addOnItemTouchListener(buildStoreItemTouchListener());
    binding.stockStoreList.setAdapter(mStoreAdapter);
  }

  private RecyclerView.OnItemTouchListener buildStoreItemTouchListener() {
    return new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    };
  }

  @SuppressWarnings("ConstantConditions")
  private ViewStub.OnInflateListener buildNoDataViewStubInflateListener() {
    return new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        Trace.debug(TAG, "onInflate => stub:" + stub + ", inflated:" + inflated);
      }
    };
  }

  @Override
  public void onResume() {
    super.onResume();

    // The network check only applies while no stores are held: the confirmation dialog is shown
    // and loading is skipped. If stores are already present, the loader is started even when
    // offline.
    if (mStoreDataSet.size() == 0 && NetworkHelper.isNetworkNotWork(getContext())) {
      dialog = DialogHelper.showConfirmNetworkDialog(getContext(), buildConfirmNetworkCancelRunnable());
      return;
    }

    // Hides a no-data view left over from an earlier attempt before loading again.
    if (binding.noDataViewStub.isInflated()) {
      binding.noDataViewStub.getRoot().setVisibility(View.GONE);
    }
    getLoaderManager().initLoader(STORE_LIST, null, this);
    // Rebinds all rows, so the selection from the last tap is drawn after returning from the
    // product list.
    mStoreAdapter.notifyDataSetChanged();
  }

  @NonNull
  private Runnable buildConfirmNetworkCancelRunnable() {
    return new Runnable() {
      @Override
      public void run() {
        // Runs when the network dialog is cancelled. A ViewStub can inflate only once, so the
        // first call inflates it and later calls just make the inflated view visible again.
        if (!binding.noDataViewStub.isInflated()) {
          binding.noDataViewStub.getViewStub().inflate();
        } else {
          binding.noDataViewStub.getRoot().setVisibility(View.VISIBLE);
        }
      }
    };
  }

  @Override
  public void onPause() {
    super.onPause();
    dismissDialog();
  }

  private void dismissDialog() {
    if (dialog == null) return;
    dialog.dismiss();
  }

  @Override
  public Loader<Store[]> onCreateLoader(int id, Bundle args) {
    return loader;
  }

  @Override
  public void onLoadFinished(Loader<Store[]> loader, Store[] data) {
    // The loader is destroyed as soon as it delivers, so a later onResume goes through
    // onCreateLoader and loads again instead of receiving a cached result.
    getLoaderManager().destroyLoader(loader.getId());
    dismissDialog();
    // Stores are appended with Collections.addAll, so entries already in mStoreDataSet stay in
    // place.
    Collections.addAll(mStoreDataSet, data);
    // The list is empty only if nothing was held before and this load returned no stores; in that
    // case the no-data stub replaces the list.
    if (mStoreDataSet.size() == 0) {
      binding.noDataViewStub.getViewStub().inflate();
    } else {
      mStoreAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onLoaderReset(Loader<Store[]> loader) {}

  /** Store 清單 */
  private class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<Store> dataSet;

    StoreAdapter(Context context, List<Store> dataSet) {
      this.dataSet = dataSet;
      inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      StockStoreListItemBinding binding =
          StockStoreListItemBinding.inflate(inflater, parent, false);
      return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      holder.binding.setStore(dataSet.get(position));
      TypefaceHelper.setTypefaceByTextView(holder.binding.stockStoreNameText, "CH");
      // Set on every bind, true only at selectPosition. A recycled holder therefore never keeps a
      // previous row's selected state.
      holder.binding.stockStoreNameText.setSelected(position == selectPosition);
    }

    @Override
    public int getItemCount() {
      return dataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      private final StockStoreListItemBinding binding;

      ViewHolder(StockStoreListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }
}
