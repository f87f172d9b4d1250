/*
 * Shows a stock information page and puts a login in front of the stock store list. When the page
 * is selected and no cached information has a description, it checks the network and runs a fetch
 * task on its own single-thread executor, with a loading dialog shown until the result fills the
 * data binding. The login button opens a LoginDialog whose verify callbacks replace the loading
 * dialog with an alert or, on success, move to the store list page. Loading, alert and network
 * dialogs share one field and are closed on pause.
 */
package com.tordera.brandapp.controllers.stock;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.LoginDialog;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.data.models.Information;
import com.tordera.brandapp.databinding.FragmentStockInformationBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.models.StockHolder;
import com.tordera.common.helpers.NetworkHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StockInformationFragment extends PageFragment {

    public static final String TAG = StockInformationFragment.class.getSimpleName();
    /**
     * A single worker runs information loads one at a time; it is shut down in onDestroy, after
     * which no further task can be submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private Dialog loginDialog = null;
    /**
     * Kept across view recreation so onCreateView can return the existing layout instead of
     * inflating again.
     */
    private FragmentStockInformationBinding binding = null;
    /**
     * Holds only the most recently shown loading, alert or network dialog; each new show replaces
     * the reference, so dismissDialog reaches just that one.
     */
    private Dialog dialog = null;

    public static StockInformationFragment newInstance() {
        return new StockInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(binding != null) {
            return binding.getRoot();
        }

        binding = FragmentStockInformationBinding.inflate(inflater, container, false);
        // Shows whatever information is already cached, possibly null, until onSelected fetches
        // it.
        binding.setInformation(StockHolder.getInstance().getInformation());
        binding.setStockLoginButtonTint(DrawableHelper.getStateButtonColorStateList(getContext()));
        binding.setLoginButtonClickListener(buildLoginButtonClickListener());

        TypefaceHelper.setTypefaceByTextView(binding.stockInformationTitle1Text, "CH");
        TypefaceHelper.setTypefaceByTextView(binding.stockInformationTitle2Text, "EN");
        TypefaceHelper.setTypefaceByTextView(binding.stockLoginButtonImage, getString(R.string.menu_tab_item_text_typeface));
        TypefaceHelper.setTypefaceByTextView(binding.stockInformationText, "CH");

        return binding.getRoot();
    }

    private View.OnClickListener buildLoginButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network the login dialog is not opened; the confirm dialog's cancel
                // action writes a warning into the page instead.
                if (NetworkHelper.isNetworkNotWork(getContext())) {

                    dialog = DialogHelper.showConfirmNetworkDialog(
                            getContext(), buildConfirmNetworkCancelRunnable());
                    return;
                }

                loginDialog = new LoginDialog(getContext(), buildLoginStateListener()).show();
            }
        };
    }

    private LoginDialog.LoginStateListener buildLoginStateListener() {
        return new LoginDialog.LoginStateListener() {
            @Override
            public void startVerify() {
                // The loading dialog stays up until one of the three verify callbacks below
                // dismisses it.
                dialog = DialogHelper.showStockLoadingDialog(getContext());
            }

            @Override
            public void onVerifySuccess() {
                // An answer that comes after the page has left its activity has nowhere to go.
                if (!isAdded()) {
                    return;
                }
                // Both the loading dialog and the login dialog are closed before moving to the
                // store list page.
                dismissDialog();
                dismissLoginDialog();
                gotoStockStoreListFragment();
            }

            @Override
            public void onVerifyFail(int type) {
                if (!isAdded()) {
                    return;
                }
                dismissDialog();

                // Codes 1, 3 and 4 each get their own message; any other code, such as 2, falls
                // through to the server error alert.
                if (type == 1) {
                    dialog = DialogHelper.showAlertDialog(getContext(), R.string.can_not_download_data, null);
                } else if (type == 3) {
                    dialog = DialogHelper.showAlertDialog(getContext(), R.string.id_not_found, null);
                } else if (type == 4) {
                    dialog = DialogHelper.showAlertDialog(getContext(), R.string.verify_fail, null);
                } else {
                    dialog = DialogHelper.showAlertDialog(getContext(), R.string.server_error, null);
                }

            }

            @Override
            public void onVerifyError(Exception e) {
                if (!isAdded()) {
                    return;
                }
                dismissDialog();
                // The exception's own message becomes the alert text.
                dialog = DialogHelper.showAlertDialog(getContext(), e.getMessage(), null);
            }
        };
    }

    private void gotoStockStoreListFragment() {
        gotoNextFragment(StockStoreListFragment.newInstance(), StockStoreListFragment.TAG);
    }

    @Override
    public void onSelected() {
        super.onSelected();

        // Once cached information has a non-empty description, selecting the page again does no
        // fetch.
        if(isInformationNotEmpty(StockHolder.getInstance().getInformation())) {
            return;
        }

        if (NetworkHelper.isNetworkNotWork(getContext())) {
            dialog = DialogHelper.showConfirmNetworkDialog(
                    getContext(), buildConfirmNetworkCancelRunnable());
            return;
        }

        // Runs on this page's own executor rather than the shared AsyncTask pool.
        buildInformationGetAsyncTask().executeOnExecutor(executor);
    }

    private boolean isInformationNotEmpty(Information information) {
        // Null information and an empty description both count as empty and lead to a load.
        return information != null && information.getDescription().length() != 0;
    }

    private Runnable buildConfirmNetworkCancelRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // NoNetwork warning message
                binding.setWarringMessage(getString(R.string.alert_no_network));
            }
        };
    }

    private InformationGetAsyncTask buildInformationGetAsyncTask() {
        return new InformationGetAsyncTask(getContext()) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = DialogHelper.showStockLoadingDialog(getContext());
            }

            @Override
            protected void onPostExecute(Information information) {
                super.onPostExecute(information);
                dismissDialog();

                // A null result means the fetch failed; the page shows the no-network warning and
                // keeps its earlier information.
                if (information == null) {
                    binding.setWarringMessage(binding.getRoot().getResources().getString(R.string.alert_no_network));
                    return;
                }

                // Reads the holder, which doInBackground filled with this same result before
                // returning.
                binding.setInformation(StockHolder.getInstance().getInformation());
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are closed when the page pauses so none stays open while the page is not in
        // front.
        dismissDialog();
        dismissLoginDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load already started may still finish, but no new one can be submitted after this.
        executor.shutdown();
    }

    private void dismissDialog() {
        if(dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    private void dismissLoginDialog() {
        if(loginDialog == null) {
            return;
        }

        loginDialog.dismiss();
    }

}
