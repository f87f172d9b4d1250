/*
 * RecyclerView adapter that shows a fixed list of share buttons. CommunityShareHelper builds the
 * list once in the constructor from the given listener. Each row's binding gets the shared click
 * handler when it is created, and its option and tint colors when it is bound.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.databinding.AllShareOptionBinding;
import com.tordera.brandapp.helpers.CommunityShareHelper;
import com.tordera.brandapp.models.ShareOptionButton;

import java.util.ArrayList;
import java.util.List;

public class ShareOptionAdapter extends RecyclerView.Adapter<ShareOptionAdapter.ViewHolder> {
    private static final String TAG = ShareOptionAdapter.class.getSimpleName();

    /**
     * Filled only in the constructor and never changed afterward, so getItemCount stays fixed for
     * the adapter's whole life.
     */
    private final List<ShareOptionButton> dataSet = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ShareHandler shareHandler;

    public ShareOptionAdapter(Context context, ShareHandler shareHandler, ShareOption.ShareOptionListener shareOptionListener) {
        this.shareHandler = shareHandler;
        inflater = LayoutInflater.from(context);
        dataSet.addAll(CommunityShareHelper.getShareOptionDataSet(context, shareOptionListener));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AllShareOptionBinding binding = AllShareOptionBinding.inflate(inflater, parent, false);
        // The handler is the same for every row, so it is set once per view holder rather than on
        // each bind.
        binding.setShareHandler(shareHandler);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareOptionButton shareOption = dataSet.get(position);
        // Recycled holders get their option and tint replaced here, so no row keeps the values of
        // a previous option.
        holder.binding.setShareOption(shareOption);
        holder.binding.setShareOptionTint(shareOption.getColorStateList());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final AllShareOptionBinding binding;

        ViewHolder(AllShareOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Click callback shared by all rows; it receives the clicked root view and the ShareOption for
     * that row.
     */
    public interface ShareHandler {
        public void onShareOptionClick(View rootView, ShareOption shareOption);
    }
}
