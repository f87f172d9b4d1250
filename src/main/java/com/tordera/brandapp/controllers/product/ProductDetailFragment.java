/*
 * Shows one product's detail page. In onCreate it loads the product and its videos by id from
 * AppRecordDAO, and onCreateView binds them into the layout, adding one video item view per video.
 * Click handlers toggle the favorite, open a share dialog, launch a WeChat mini program or play a
 * video. A share choice is saved in shareItem and shareOption, and the Facebook login callback,
 * onActivityResult and onRequestPermissionsResult read those fields later to retry or report the
 * share. onAttach must create callbackManager before any activity result is forwarded to it, and
 * onPause dismisses the most recent dialog.
 */
package com.tordera.brandapp.controllers.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.tordera.brandapp.community.Community;
import com.tordera.brandapp.community.ProductShareItem;
import com.tordera.brandapp.community.ProductVideoShareItem;
import com.tordera.brandapp.community.ShareItem;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.community.helpers.FacebookHelper;
import com.tordera.brandapp.community.helpers.WeChatHelper;
import com.tordera.brandapp.controllers.common.AppStatus;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.controllers.common.ShareOptionAdapter;
import com.tordera.brandapp.controllers.favorite.FavoriteHolder;
import com.tordera.brandapp.controllers.video.PlayVideoOperationItem;
import com.tordera.brandapp.controllers.video.VideoOption;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.databinding.FragmentProductDetailBinding;
import com.tordera.brandapp.databinding.ProductDetailVideoItemBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.PermissionHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.helpers.VideoHelper;
import com.tordera.common.helpers.Trace;

import java.util.Arrays;
import java.util.List;

/**
 * A page inside the app's paged navigation: onSelected is invoked when this page becomes the
 * selected one, besides the usual fragment lifecycle.
 */
public class ProductDetailFragment extends PageFragment {
    public static final String TAG = ProductDetailFragment.class.getSimpleName();

    /**
     * Public argument key for the series name, stored with putString in newInstance and read back
     * in onCreate.
     */
    public static final String SERIES_NAME = "Series Name";
    private static final String P_ID = "pId";

    /**
     * Assigned in onCreateView, so setTextView and synchronizeProductFavoriteStatus only work
     * after the view has been created.
     */
    private FragmentProductDetailBinding binding;

    private Product product;
    private List<ProductVideo> productVideoList;

    private FavoriteHolder favoriteHolder;

    /**
     * Stays 0 when the fragment was created without arguments, and the DAO lookups in onCreate
     * then run with id 0.
     */
    private int pId;
    private String seriesName;

    /**
     * Puts the id and series name into the arguments Bundle rather than into fields, so onCreate
     * reads them back the same way whenever the fragment is created.
     */
    public static ProductDetailFragment newInstance(int pId, String seriesName) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putInt(P_ID, pId);
        args.putString(SERIES_NAME, seriesName);
        fragment.setArguments(args);
        return fragment;
    }

    //share
    private CallbackManager callbackManager;

    /**
     * The last item and option the user chose to share. They are kept so the Facebook login
     * callback, onActivityResult and onRequestPermissionsResult can retry or report that same
     * share later.
     */
    private ShareItem shareItem;
    private ShareOption shareOption;

    //dialog
    private Dialog dialog;

    public ProductDetailFragment() {
    }

    /**
     * Sets up the Facebook callback manager and the favorites holder at attach time, so both exist
     * before onCreateView binds handlers that use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initFacebook();
        favoriteHolder = FavoriteHolder.getInstance(this.getContext());
    }

    /**
     * Registers the login callback with FacebookHelper through a fresh CallbackManager. Login
     * results reach that callback only when onActivityResult forwards them to callbackManager.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        FacebookHelper.initFacebook(getContext(), callbackManager, buildLoginCallback());
    }

    // callback instance
    // init login fb instance
    private FacebookCallback<LoginResult> buildLoginCallback() {
        // Builds the handler for the Facebook login started during a share. On success it retries
        // the saved share; every other outcome reports a missing publish permission for the saved
        // option.
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult result) {
                Trace.debug(TAG, "onSuccess => getAccessToken:" + result.getAccessToken());
                // Checks the login state again instead of trusting the result. Only a confirmed
                // login re-runs Community.share with the saved shareItem and shareOption.
                if (FacebookHelper.isLoggedIn()) {
                    AppStatus.getInstance().notRestartApp();
                    Community.share(ProductDetailFragment.this, shareItem, shareOption);
                } else {
                    shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
                }
            }

            // Cancelling is reported the same way as a failed login, through
            // onNotPublishPermission with the option's name.
            @Override
            public void onCancel() {
                Trace.debug(TAG, "onCancel");
                shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            }

            @Override
            public void onError(FacebookException error) {
                Trace.debug(TAG, "onError => error:" + error);
                shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            }
        };
    }

    /**
     * Reads the arguments, then loads the product and its video list on the calling thread before
     * any view exists, so onCreateView can bind them directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pId = getArguments().getInt(P_ID);
            seriesName = getArguments().getString(SERIES_NAME);
        }
        product = AppRecordDAO.getProductDetailByProductID(getContext(), pId);
        productVideoList = AppRecordDAO.getProductVideoByProductID(getContext(), pId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Computed once and shared by the product buttons and every video item's share button.
        ColorStateList buttonColorStateList = DrawableHelper.getStateButtonColorStateList(this.getContext());

        binding = FragmentProductDetailBinding.inflate(inflater, container, false);
        binding.setProduct(product);
        binding.setSeriesName(seriesName);
        binding.setButtonImageTint(buttonColorStateList);
        binding.setProductHandler(buildProductHandler());
        // The shadow is shown only when at least one video exists. An empty list still builds the
        // page with no video items.
        binding.setProductShadow1Display(productVideoList.size() > 0);

        setTextView();

        for (ProductVideo productVideo : productVideoList) {
            // attachToParent is true, so each item is appended to productVideoLayout in list
            // order. Each item also gets its own handler instance.
            ProductDetailVideoItemBinding videoItemBinding = ProductDetailVideoItemBinding.inflate(inflater, binding.productVideoLayout, true);
            videoItemBinding.setProductVideo(productVideo);
            videoItemBinding.setShareButtonImageTint(buttonColorStateList);
            videoItemBinding.setProductVideoHandler(buildProductVideoHandler());
            // Video titles are 14sp for English and 18sp otherwise.
            videoItemBinding.productVideoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(this.getContext()) ? 14.0f : 18.0f);
        }

        // Sets the favorite button to the holder's current state before the view is returned.
        synchronizeProductFavoriteStatus(product);

        return binding.getRoot();
    }

    /**
     * Gives English text smaller sizes; for example, the description is 12sp in English and 16sp
     * otherwise. The sub-name always uses the EN typeface whatever the language.
     */
    private void setTextView() {
        binding.seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(this.getContext()) ? 12.0f : 14.0f);
        binding.productNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(this.getContext()) ? 16.0f : 18.0f);
        binding.productSubNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(this.getContext()) ? 10.0f : 14.0f);
        binding.productDescText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(this.getContext()) ? 12.0f : 16.0f);

        TypefaceHelper.setTypefaceByTextView(binding.seriesNameText, TypefaceHelper.isEnLanguage(this.getContext()) ? "EN" : "CH");
        TypefaceHelper.setTypefaceByTextView(binding.productNameText, TypefaceHelper.isEnLanguage(this.getContext()) ? "EN" : "CH");
        TypefaceHelper.setTypefaceByTextView(binding.productSubNameText, "EN");
        TypefaceHelper.setTypefaceByTextView(binding.productDescText, TypefaceHelper.isEnLanguage(this.getContext()) ? "EN" : "CH");
    }

    /**
     * The button's selected state mirrors FavoriteHolder, which is the only source of truth; the
     * Product passed in is only used as the lookup key.
     */
    private void synchronizeProductFavoriteStatus(Product product) {
        binding.productFavoriteButtonImage.setSelected(favoriteHolder.isFavorite(product));
    }

    private ProductHandler buildProductHandler() {
        return new ProductHandler() {
            @Override
            public void onProductFavoriteClick(View view, Product product) {
                // Toggles the favorite in the holder first, then reads the state back so the
                // button shows what was actually stored.
                favoriteHolder.switchProductFavorite(product);
                synchronizeProductFavoriteStatus(product);
            }

            @Override
            public void onProductShareClick(View view, Product product) {
                // Keeping the dialog in the field lets onPause dismiss it. Each new dialog
                // replaces the reference to the previous one.
                dialog = DialogHelper.showShareDialog(getContext(), buildShareProductHandler(product));
            }

            @Override
            public void onProductPhotoClick(View view, Product product) {
                Trace.debug(TAG, "onProductPhotoClick => getMiniProgramId: " + product.getMiniProgramId());
                String miniProgramId = product.getMiniProgramId();
                // Only a non-null, non-empty mini program id launches WeChat. Otherwise the photo
                // click does nothing beyond the debug trace.
                if (miniProgramId != null && miniProgramId.length() > 0) {
                    AppStatus.getInstance().notRestartApp();
                    WeChatHelper.launchMiniProgram(getContext(), miniProgramId);
                }
            }
        };
    }

    private ShareOptionAdapter.ShareHandler buildShareProductHandler(final Product product) {
        return new ShareOptionAdapter.ShareHandler() {
            @Override
            public void onShareOptionClick(View view, ShareOption shareOption) {
                Trace.debug(TAG, "onShareOptionClick:" + shareOption);
                // Saves the item and option before sharing so a later login result or permission
                // result can repeat this exact share.
                shareItem = new ProductShareItem(product);
                ProductDetailFragment.this.shareOption = shareOption;
                // When storage permission is missing but may still be requested, AppStatus is told
                // not to restart the app. The share below runs whether or not permission is held.
                if (!PermissionHelper.isHasOpenStoragePermission(getContext()) && PermissionHelper.canRequestStoragePermission(ProductDetailFragment.this)) {
                    AppStatus.getInstance().notRestartApp();
                }
                Community.share(ProductDetailFragment.this, shareItem, shareOption);
            }
        };
    }

    public interface ProductHandler {
        void onProductFavoriteClick(View view, Product product);

        void onProductShareClick(View view, Product product);

        void onProductPhotoClick(View view, Product product);
    }

    public interface ProductVideoHandler {
        void onProductVideoClick(View view, ProductVideo productVideo);

        void onProductVideoShareClick(View view, ProductVideo productVideo);
    }

    private ProductVideoHandler buildProductVideoHandler() {
        return new ProductVideoHandler() {
            @Override
            public void onProductVideoClick(View view, ProductVideo productVideo) {
                playVideo(productVideo);
            }

            @Override
            public void onProductVideoShareClick(View view, final ProductVideo productVideo) {
                dialog = DialogHelper.showShareDialog(getContext(), buildShareProductVideoHandler(productVideo));
            }
        };
    }

    /**
     * Plays directly when VideoHelper resolves a play link. When it returns null, the user picks a
     * video type in a dialog, which is kept so onPause can dismiss it.
     */
    private void playVideo(ProductVideo productVideo) {
        VideoOption videoOption = VideoHelper.getProductVideoPlayLink(getContext(), productVideo);
        if (videoOption != null) {
            PlayVideoOperationItem.playVideo(getActivity(), videoOption);
        } else {
            dialog = DialogHelper.showVideoTypeSelectDialog(getActivity(), productVideo);
        }
    }

    private ShareOptionAdapter.ShareHandler buildShareProductVideoHandler(final ProductVideo productVideo) {
        return new ShareOptionAdapter.ShareHandler() {
            @Override
            public void onShareOptionClick(View view, ShareOption shareOption) {
                Trace.debug(TAG, "onShareOptionClick:" + shareOption);
                // Saves an equivalent ProductVideoShareItem so the retries in the login callback
                // and onRequestPermissionsResult share the same video.
                shareItem = new ProductVideoShareItem(productVideo);
                ProductDetailFragment.this.shareOption = shareOption;
                Community.share(ProductDetailFragment.this, new ProductVideoShareItem(productVideo), shareOption);
            }
        };
    }

    /**
     * Reads the favorite state from FavoriteHolder again each time this page is selected, so the
     * button matches the stored state.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        synchronizeProductFavoriteStatus(product);
    }

    /**
     * Dismisses any open share or video-type dialog when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
    }

    /**
     * The field is not cleared after dismissing, so later pauses call dismiss on the same dialog
     * again.
     */
    private void dismissDialog() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Trace.debug(TAG, "onActivityResult => requestCode:" + requestCode + ", resultCode:" + resultCode + ", data:" + data);
        // Any result other than RESULT_OK is reported as a missing publish permission and is not
        // passed on. Only OK results reach callbackManager and so the Facebook login callback.
        boolean successResult = resultCode == Activity.RESULT_OK;
        if (!successResult) {
            shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            return;
        }

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Trace.debug(TAG, "onRequestPermissionsResult => requestCode:" + requestCode);
        Trace.debug(TAG, "onRequestPermissionsResult => permissions:" + Arrays.toString(permissions));
        Trace.debug(TAG, "onRequestPermissionsResult => grantResults:" + Arrays.toString(grantResults));

        // Only request code 1 is handled, and other codes are ignored. For code 1, if storage
        // permission is now held the saved share is retried; otherwise onShareFail is reported
        // with the option's name.
        switch (requestCode) {
            case 1:
                if (PermissionHelper.isHasOpenStoragePermission(getContext())) {
                    Community.share(this, shareItem, shareOption);
                } else {
                    shareOption.getShareOptionListener().onShareFail(shareOption.getOptionName());
                }
                break;
        }
    }
}
