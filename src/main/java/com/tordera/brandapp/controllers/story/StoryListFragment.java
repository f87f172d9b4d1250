/*
 * Shows at most two stories in a vertical list, each with a photo that, when tapped, opens or
 * closes the story's text panel with a height animation. onAttach loads the stories and builds the
 * adapter, then sizes each photo so two photo rows and two divider lines fill the main view pager.
 * onCreateView wires up the list, a gesture detector fed by an item touch listener, and a link
 * button that opens StoryWebActivity. A confirmed tap on a photo goes to switchContent, which
 * first collapses the other rows. It then chains two animations that share the single
 * valueAnimator field: first the text panel height, then the photo shadow height. Opening the last
 * row appends a temporary footer row sized to the text, and that row is removed once the panel is
 * fully open.
 */
package com.tordera.brandapp.controllers.story;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Story;
import com.tordera.brandapp.databinding.FragmentStoryListBinding;
import com.tordera.brandapp.databinding.StoryListItemBinding;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.helpers.ViewHelper;
import com.tordera.brandapp.views.LinearLayoutColorDivider;

import java.util.ArrayList;
import java.util.List;

public class StoryListFragment extends PageFragment {

    private static final String TAG = StoryListFragment.class.getSimpleName();

    private FragmentStoryListBinding binding;
    private StoryAdapter adapter;
    /**
     * This same list object is handed to the adapter, so the fragment and the adapter read the
     * same stories.
     */
    private List<Story> mStoryDataSet = new ArrayList<>();
    private GestureDetectorCompat gestureDetector;
    /**
     * This holds whichever animation was started last, either a panel animation or a shadow
     * animation. switchContent checks it so that a tap is ignored while either one runs.
     */
    private ValueAnimator valueAnimator;
    /**
     * Both values stay 0 until calculateStoryPhotoHeight runs. The shadow height is a quarter of
     * the photo height and is the collapsed size shown while a panel is open.
     */
    private int storyPhotoHeight, storyPhotoShadowHeight;

    public StoryListFragment() {
        // Required empty public constructor
    }

    public static StoryListFragment newInstance() {
        return new StoryListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter has to exist before calculateStoryPhotoHeight runs, because that method
        // passes the result to adapter.setStoryPhotoHeight.
        mStoryDataSet.addAll(getStoryDataSet(AppRecordDAO.getAllStories(context)));
        adapter = new StoryAdapter(getContext(), mStoryDataSet);
        calculateStoryPhotoHeight();
    }

    private void calculateStoryPhotoHeight() {
        // Worked example: with a pager height of 1000 px and story_line_height of 4 px, the
        // dividers take 8 px, each photo gets (1000 - 8) / 2 = 496 px, and the shadow gets 496 / 4
        // = 124 px.
        int lineDividerHeight =
                getResources().getDimensionPixelSize(R.dimen.story_line_height) * 2;
        storyPhotoHeight =
                (ViewHelper.getMainViewPagerHeight((MainActivity) getActivity())
                        - lineDividerHeight) / 2;
        storyPhotoShadowHeight = storyPhotoHeight / 4;
        adapter.setStoryPhotoHeight(storyPhotoHeight);
    }

    private List<Story> getStoryDataSet(List<Story> storyList) {
        List<Story> newStoryList = new ArrayList<>();
        // Copies only the first two stories in source order. A shorter list is copied whole, and
        // an empty list gives an empty list.
        for (int i = 0; i < storyList.size() && i < 2; ++i) {
            newStoryList.add(storyList.get(i));
        }
        return newStoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentStoryListBinding.inflate(inflater, container, false);
        binding.setLinkButtonImageTint(ContextCompat.getColorStateList(getContext(), R.color.story_link_button_selector));
        binding.setLinkButtonClickListener(buildLinkButtonClickListener());
        setGestureDetector();
        setRecyclerView();
        return binding.getRoot();
    }

    private View.OnClickListener buildLinkButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStoryWebActivity();
            }
        };
    }

    private void gotoStoryWebActivity() {
        Intent intent = new Intent(getActivity(), StoryWebActivity.class);
        intent.putExtra(StoryWebActivity.URL, getString(R.string.story_website));
        ActivityCompat.startActivity(getActivity(), intent, null);
    }

    private void setGestureDetector() {
        gestureDetector = new GestureDetectorCompat(getContext(), getGestureListener());
    }

    private GestureDetector.OnGestureListener getGestureListener() {
        return new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // findChildViewUnder returns null when the tap falls between rows or below the
                // last one.
                ViewGroup itemView = (ViewGroup) binding.storyList.findChildViewUnder(e.getX(), e.getY());
                // taps outside any list item have nothing to switch
                if (itemView != null) {
                    // The tap coordinates are shifted by the item's left and top edges so that the
                    // lookup uses coordinates relative to the item.
                    View view = ViewHelper.findChildViewUnder(itemView, e.getX() - itemView.getLeft(), e.getY() - itemView.getTop());
                    int position = binding.storyList.getChildLayoutPosition(itemView);
                    // Only taps that land on the photo area toggle the text. Taps on other parts
                    // of the row do nothing.
                    if (view.getId() == R.id.storyPhotoLayout) {
                        switchContent(itemView, position);
                    }
                }
                // The listener never reports the tap as consumed, because it only watches events
                // that the RecyclerView still handles itself.
                return super.onSingleTapConfirmed(e);
            }
        };
    }

    private void switchContent(View view, int position) {
        StoryListItemBinding storyItemBinding = getStoryListItemBinding(view);
        FrameLayout layout = storyItemBinding.storyContentLayout;
        // don't do the switching when animation is playing
        if (valueAnimator != null && valueAnimator.isRunning())
            return;
        // Other rows are collapsed at once, without animation, and their shadows are reset to the
        // full photo height.
        hideOtherContentText(view);
        // Before Honeycomb there is no ValueAnimator, so the panel visibility simply toggles and
        // the shadow is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else {
            if (layout.getVisibility() == View.GONE) {
                // Only the last row gets a footer, and the footer's height matches the row's
                // content text.
                if (position == mStoryDataSet.size() - 1) {
                    StoryListItemBinding footerBinding =
                            StoryListItemBinding.inflate(LayoutInflater.from(getContext()), binding.storyList, false);
                    footerBinding.getRoot().getLayoutParams().height = ViewHelper.calculateViewHeight(storyItemBinding.storyContentText);
                    adapter.addFooterBinding(footerBinding);
                }
                // The list scrolls by the row's current top offset, which brings the tapped row to
                // the top of the list while it animates.
                binding.storyList.smoothScrollBy(0, (int) ViewCompat.getY(view));
                showView(storyItemBinding);
            } else {
                binding.storyList.smoothScrollBy(0, (int) ViewCompat.getY(view));
                hideView(storyItemBinding);
            }
        }
    }

    private StoryListItemBinding getStoryListItemBinding(View view) {
        // The cast holds because this RecyclerView only ever uses StoryAdapter.
        return ((StoryAdapter.ViewHolder) binding.storyList.getChildViewHolder(view)).binding;
    }

    private void hideOtherContentText(View exceptionView) {
        // Only children that are currently attached are visited.
        for (int i = 0; i < binding.storyList.getChildCount(); ++i) {
            View childView = binding.storyList.getChildAt(i);
            if (childView != exceptionView) {
                hideStoryContentLayout(getStoryListItemBinding(childView));
            }
        }
    }

    private void hideStoryContentLayout(StoryListItemBinding diffBinding) {
        setStoryPhotoShadow(diffBinding, storyPhotoHeight);
        diffBinding.storyContentLayout.setVisibility(View.GONE);
    }

    private void showView(final StoryListItemBinding binding) {
        final FrameLayout layout = binding.storyContentLayout;
        // The panel grows from 0 to its measured height over one second. The update listener
        // writes each frame's value into the panel's layout height.
        valueAnimator = ValueAnimator.ofInt(0, ViewHelper.calculateViewHeight(layout));
        valueAnimator.setTarget(layout);
        valueAnimator.setDuration(1000L);
        valueAnimator.addUpdateListener(buildUpdateHeightListener(layout));
        valueAnimator.addListener(buildShowAnimatorListener(binding));
        valueAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private ValueAnimator.AnimatorUpdateListener buildUpdateHeightListener(final View... views) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (View view : views) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = (Integer) animation.getAnimatedValue();
                    view.setLayoutParams(lp);
                }
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Animator.AnimatorListener buildShowAnimatorListener(final StoryListItemBinding binding) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel is made visible when the animation starts, while its height is still
                // 0, so it appears to grow from nothing.
                binding.storyContentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs only after the panel has fully opened, and it starts the second stage
                // of the chain.
                shrinkStoryPhotoShadow(binding);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    private void shrinkStoryPhotoShadow(final StoryListItemBinding binding) {
        // Inside this method the parameter named binding hides the field, so this.binding is
        // needed to reach the fragment's list. The footer is removed before the shadow starts
        // shrinking.
        adapter.removeFooterView(this.binding.storyList);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            setStoryPhotoShadow(binding, storyPhotoShadowHeight);
        } else {
            final View shadowPhotoView = binding.storyPhotoShadow;
            // Reassigning the shared field keeps the tap guard active during this animation as
            // well. With the earlier numbers, the shadow goes from 496 px down to 124 px.
            valueAnimator = ValueAnimator.ofInt(storyPhotoHeight, storyPhotoShadowHeight);
            valueAnimator.setTarget(shadowPhotoView);
            valueAnimator.setDuration(1000L);
            valueAnimator.addUpdateListener(buildUpdateHeightListener(shadowPhotoView));
            valueAnimator.start();
        }
    }

    private void setStoryPhotoShadow(StoryListItemBinding binding, int shadowHeight) {
        ViewGroup.LayoutParams lp = binding.storyPhotoShadow.getLayoutParams();
        lp.height = shadowHeight;
        binding.storyPhotoShadow.setLayoutParams(lp);
    }

    private void hideView(final StoryListItemBinding binding) {
        final FrameLayout layout = binding.storyContentLayout;
        // This is the reverse of showView: the panel shrinks from its measured height to 0, and
        // the hide listener then finishes the job.
        valueAnimator = ValueAnimator.ofInt(ViewHelper.calculateViewHeight(layout), 0);
        valueAnimator.setTarget(layout);
        valueAnimator.setDuration(1000L);
        valueAnimator.addUpdateListener(buildUpdateHeightListener(layout));
        valueAnimator.addListener(buildHideAnimatorListener(binding));
        valueAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Animator.AnimatorListener buildHideAnimatorListener(final StoryListItemBinding binding) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The shadow grows back only after the panel has fully collapsed.
                expandStoryPhotoShadow(binding);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    private void expandStoryPhotoShadow(StoryListItemBinding binding) {
        // The panel is hidden only at the end of the animation, so its height can visibly shrink
        // first.
        binding.storyContentLayout.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            setStoryPhotoShadow(binding, storyPhotoHeight);
        } else {
            final View shadowPhotoView = binding.storyPhotoShadow;
            // This mirrors shrinkStoryPhotoShadow: the shadow grows from the quarter height back
            // to the full photo height, for example from 124 px to 496 px.
            valueAnimator = ValueAnimator.ofInt(storyPhotoShadowHeight, storyPhotoHeight);
            valueAnimator.setTarget(shadowPhotoView);
            valueAnimator.setDuration(1000L);
            valueAnimator.addUpdateListener(buildUpdateHeightListener(shadowPhotoView));
            valueAnimator.start();
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.storyList.setLayoutManager(manager);
        binding.storyList.addItemDecoration(buildItemDecoration());
        binding.storyList.setAdapter(adapter);
        // Every touch on the list passes through this listener, which is how the gesture detector
        // receives its events.
        binding.storyList.addOnItemTouchListener(getListItemTouchListener());
    }

    private RecyclerView.ItemDecoration buildItemDecoration() {
        return new LinearLayoutColorDivider(
                getContext(), R.color.story_line, R.dimen.story_line_height, LinearLayoutManager.VERTICAL);
    }

    private RecyclerView.OnItemTouchListener getListItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The event is fed to the detector, and false is returned so that scrolling and
                // child touches keep working.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is recalculated while it is still 0. Even then, adapter.setStoryPhotoHeight
        // keeps its previous value if it receives 0 again.
        if (storyPhotoHeight == 0)
            calculateStoryPhotoHeight();
    }

    /**
     * The adapter lists the shared stories and, while mFooterBinding is set, one extra footer row
     * after them.
     */
    private static class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

        static final int NORMAL = 1;
        static final int FOOTER = 2;

        private final Context context;
        private final LayoutInflater inflater;
        private final List<Story> dataSet;
        /**
         * While this is non-null, getItemCount reports one extra row and the last position reports
         * the FOOTER type.
         */
        private StoryListItemBinding mFooterBinding;
        private int storyPhotoHeight;

        StoryAdapter(Context ctx, List<Story> storyList) {
            context = ctx;
            dataSet = storyList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StoryListItemBinding binding;
            // The stored footer binding is reused only when one exists. Otherwise a new row is
            // inflated, even if the type is FOOTER.
            boolean isFooter = (mFooterBinding != null && viewType == FOOTER);
            if (!isFooter) {
                binding = StoryListItemBinding.inflate(inflater, parent, false);
            } else {
                binding = mFooterBinding;
            }
            // The photo height is applied to every row, the footer included, so the footer lays
            // out like a story row.
            binding.storyPhotoLayout.getLayoutParams().height = storyPhotoHeight;
            StoryAdapter.ViewHolder viewHolder = new ViewHolder(binding);
            viewHolder.viewType = viewType;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // The footer has no story behind it. At position dataSet.size(), calling dataSet.get
            // would go out of range.
            if (viewType == FOOTER)
                return;
            holder.binding.setStoryProxy(new StoryProxy(dataSet.get(position)));
            setTextView(holder.binding);
        }

        private void setTextView(StoryListItemBinding storyListItemBinding) {
            // English gets 18 sp names, 12 sp text and 8 dip of extra line spacing. Every other
            // language gets 20 sp names, 16 sp text and 10 dip of spacing.
            storyListItemBinding.storyNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TypefaceHelper.isEnLanguage(context) ? 18.0f : 20.0f);
            storyListItemBinding.storyContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TypefaceHelper.isEnLanguage(context) ? 12.0f : 16.0f);
            storyListItemBinding.storyContentText.setLineSpacing(DrawableHelper.getDipValue(context,
                            TypefaceHelper.isEnLanguage(context) ? 8 : 10), 1.0f);
            TypefaceHelper.setTypefaceByTextView(storyListItemBinding.storyNameText,
                    TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
            TypefaceHelper.setTypefaceByTextView(storyListItemBinding.storyContentText,
                    TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
        }

        @Override
        public int getItemCount() {
            int extraCount = 0;
            if (mFooterBinding != null) {
                ++extraCount;
            }
            return dataSet.size() + extraCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (mFooterBinding == null) {
                return NORMAL;
            } else {
                // The footer is always the final position, which equals dataSet.size().
                if (position == getItemCount() - 1) {
                    return FOOTER;
                } else {
                    return NORMAL;
                }
            }
        }

        StoryListItemBinding getFooterBinding() {
            return mFooterBinding;
        }

        void addFooterBinding(StoryListItemBinding footerBinding) {
            mFooterBinding = footerBinding;
            // The footer is notified as inserted at index dataSet.size(), after the stories.
            notifyItemInserted(getItemCount() - 1);
        }

        void removeFooterView(RecyclerView recyclerView) {
            if (getFooterBinding() == null)
                return;
            // If the footer view is not attached to the list, this returns
            // RecyclerView.NO_POSITION (-1), and no removal is announced.
            int pos = recyclerView.getChildLayoutPosition(getFooterBinding().getRoot());
            // The footer is cleared before the notification so that getItemCount already reflects
            // the removal when the list asks for it.
            mFooterBinding = null;
            if (pos >= dataSet.size())
                notifyItemRemoved(pos);
        }

        void setStoryPhotoHeight(int photoHeight) {
            // A value of 0 is ignored, so the last nonzero height stays in use.
            if (photoHeight == 0)
                return;
            storyPhotoHeight = photoHeight;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final StoryListItemBinding binding;
            int viewType;

            ViewHolder(StoryListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * This wraps a Story so that the item layout's data binding can read its name, content and
     * image name.
     */
    public static class StoryProxy {
        private final Story story;

        StoryProxy(Story story) {
            this.story = story;
        }

        public String getName() {
            return story.getsName();
        }

        public String getContent() {
            return story.getsContent();
        }

        public String getImageName() {
            return story.getsImageName();
        }

    }

}
