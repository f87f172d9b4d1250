/*
 * Brings the local brand content up to date in one resumable step run by ProcessHandler. When the
 * data version must change, it first asks for confirmation and then downloads the SQLite file. It
 * then reads the rows that differ and asks for confirmation if none was given yet. Next it queues
 * the rows whose image is missing or shorter than its recorded size, and downloads those images in
 * story, series, product, video order while reporting byte-based progress. The confirmUpdate flag,
 * the action fields and the queues live across calls, so a keepGoing after a confirm or a failure
 * re-enters executeProcess and resumes rather than starting over.
 */
package com.tordera.brandapp.controllers.data;

import android.content.Context;

import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.data.models.Story;
import com.tordera.brandapp.helpers.BrandDataVersionHelper;
import com.tordera.brandapp.helpers.BrandFileHelper;

import java.io.File;
import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BrandDataUpdate implements ProcessObject {

    private static final String TAG = BrandDataUpdate.class.getSimpleName();

    private final Context context;
    /**
     * A single Progress object is reused for every percent report.
     */
    private final Progress progress = new Progress();

    /**
     * Prefix that each image name is appended to when its file is fetched; it is read again on
     * every confirmed pass.
     */
    private String imageDownloadUrl;

    /**
     * Starts as the real download. After one success it becomes an EmptyAction, so later passes
     * skip the download.
     */
    private Action sqliteDownloadAction;
    private Action brandDataCheckDifferenceAction;
    private Action brandDataCheckNotInLocalAction;

    private Queue<Story> storyNotInLocalQueue; // 品牌故事的新資料或磁碟的圖片已經過期
    private Queue<ProductSeriesGroup> seriesNotInLocalQueue; // 系列的新資料或磁碟的圖片已經過期
    private Queue<Product> productNotInLocalQueue; // 商品的新資料或磁碟的圖片已經過期
    private Queue<ProductVideo> productVideoNotInLocalQueue; // 參考影音的新資料或磁碟的圖片已經過期

    private List<Story> storyDifferenceList; // 品牌故事的新資料
    private List<ProductSeriesGroup> seriesDifferenceList; // 系列的新資料
    private List<Product> productDifferenceList; // 商品的新資料
    private List<ProductVideo> productsVideoDifferenceList; // 參考影音的新資料

    /**
     * Set by the first confirmation result and never reset, so an object asks the user at most
     * once.
     */
    private boolean confirmUpdate = false;
    /**
     * Sum of bytes expected, counting bytes already downloaded, so a percent over it stays
     * continuous across retries.
     */
    private int downloadImageFileTotalSize = 0;
    /**
     * Bytes of images that downloaded and passed the size check; it only grows.
     */
    private int completeImageFileSize = 0;

    public BrandDataUpdate(Context context) {
        this.context = context;
        this.sqliteDownloadAction = buildSQLiteDownloadAction();
        this.brandDataCheckDifferenceAction = buildBrandDataCheckDifferenceAction();
        this.brandDataCheckNotInLocalAction = buildBrandDataCheckNotInLocalAction();
    }

    private Action buildSQLiteDownloadAction() {
        return new Action() {
            @Override
            public void execute() throws Exception {
                BrandDataVersionHelper brandDataVersionHelper = BrandDataVersionHelper.getInstance();
                BrandFileHelper.downloadSQLite(context);
                brandDataVersionHelper.updateLocalDataVersion(context);
                // Reached only when both the download and the version write succeed. If either
                // throws, the real action stays and a retry downloads again.
                sqliteDownloadAction = new EmptyAction();
            }
        };
    }

    private Action buildBrandDataCheckDifferenceAction() {
        return new Action() {
            @Override
            public void execute() throws Exception {
                // Each run replaces all four lists from the database; isBrandDataHaveDifference
                // and the not-in-local scan both read these fields.
                storyDifferenceList = AppRecordDAO.getStoryDifferenceList(context);
                seriesDifferenceList = AppRecordDAO.getSeriesDifferenceList(context);
                productDifferenceList = AppRecordDAO.getProductDifferenceList(context);
                productsVideoDifferenceList = AppRecordDAO.getProductsVideoDifferenceList(context);
            }
        };
    }

    private Action buildBrandDataCheckNotInLocalAction() {
        return new Action() {
            @Override
            public void execute() throws Exception {
                // A retry scans the rows still missing again, so the total restarts from what is done.
                downloadImageFileTotalSize = completeImageFileSize;
                storyNotInLocalQueue = getStoryNotInLocalQueue(storyDifferenceList);
                seriesNotInLocalQueue = getSeriesNotInLocalQueue(seriesDifferenceList);
                productNotInLocalQueue = getProductNotInLocalQueue(productDifferenceList);
                productVideoNotInLocalQueue = getProductVideoNotInLocalQueue(productsVideoDifferenceList);
            }
        };
    }

    /**
     * A row is queued when its file is absent or shorter than its declared size, and its size is
     * added to the total. Other rows are saved at once. Example: a declared size of 5000 with a
     * 3000-byte file is queued; a 5000- or 6000-byte file is kept and the row replaced.
     */
    private Queue<Story> getStoryNotInLocalQueue(List<Story> storyList) {
        Queue<Story> storyNotInLocalQueue = new LinkedList<>();
        for (int i = 0; i < storyList.size(); i++) {
            Story story = storyList.get(i);
            File file = context.getFileStreamPath(story.getsImageName());
            if (!file.exists() || story.getsImageSize() > file.length()) { // 檔案不存在或是磁碟上的圖片檔已過期
                storyNotInLocalQueue.add(story);
                downloadImageFileTotalSize = downloadImageFileTotalSize + story.getsImageSize();
            } else {
                AppRecordDAO.replaceStory(context, story);
            }
        }
        return storyNotInLocalQueue;
    }

    /**
     * Same rule as for stories, applied to series groups and their image fields.
     */
    private Queue<ProductSeriesGroup> getSeriesNotInLocalQueue(List<ProductSeriesGroup> seriesList) {
        Queue<ProductSeriesGroup> seriesNotInLocalQueue = new LinkedList<>();
        for (int i = 0; i < seriesList.size(); i++) {
            ProductSeriesGroup seriesGroup = seriesList.get(i);
            File file = context.getFileStreamPath(seriesGroup.getGImageName());
            if (!file.exists() || seriesGroup.getGImageSize() > file.length()) { // 檔案不存在或是磁碟上的圖片檔已過期
                seriesNotInLocalQueue.add(seriesGroup);
                downloadImageFileTotalSize = downloadImageFileTotalSize + seriesGroup.getGImageSize();
            } else {
                AppRecordDAO.replaceSeries(context, seriesGroup);
            }
        }
        return seriesNotInLocalQueue;
    }

    /**
     * Same rule as for stories, applied to products and their image fields.
     */
    private Queue<Product> getProductNotInLocalQueue(List<Product> productList) {
        Queue<Product> productNotInLocalQueue = new LinkedList<>();
        for (int i = 0; i < productList.size(); i++) {
            Product product = productList.get(i);
            File file = context.getFileStreamPath(product.getPImgName());
            if (!file.exists() || product.getPImgSize() > file.length()) { // 檔案不存在或是磁碟上的圖片檔已過期
                productNotInLocalQueue.add(product);
                downloadImageFileTotalSize = downloadImageFileTotalSize + product.getPImgSize();
            } else {
                AppRecordDAO.replaceProduct(context, product);
            }
        }
        return productNotInLocalQueue;
    }

    /**
     * Same rule as for stories, applied to product videos and their image fields.
     */
    private Queue<ProductVideo> getProductVideoNotInLocalQueue(List<ProductVideo> productVideoList) {
        Queue<ProductVideo> videoNotInLocalQueue = new LinkedList<>();
        for (int i = 0; i < productVideoList.size(); i++) {
            ProductVideo productVideo = productVideoList.get(i);
            File file = context.getFileStreamPath(productVideo.getPvImageName());
            if (!file.exists() || productVideo.getPvImageSize() > file.length()) {
                videoNotInLocalQueue.add(productVideo);
                downloadImageFileTotalSize = downloadImageFileTotalSize + productVideo.getPvImageSize();
            } else {
                AppRecordDAO.replaceProductVideo(context, productVideo);
            }
        }
        return videoNotInLocalQueue;
    }

    @Override
    public Result executeProcess(Updater updater) {
        BrandDataVersionHelper brandDataVersionHelper = BrandDataVersionHelper.getInstance();
        // On the first pass, a pending data-version change only asks for confirmation.
        // ProcessHandler's keepGoing then calls this method again with confirmUpdate already true.
        if (brandDataVersionHelper.checkDataVersionWillBeUpdate(context)) {
            if (!confirmUpdate) {
                confirmUpdate = true;
                return new Result(1, 3);
            } else {
                try {
                    // A failed download returns status 2, so onFail gets a Response that can retry
                    // this same object.
                    sqliteDownloadAction.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Result(2, 4);
                }
            }
        }
        try {
            brandDataCheckDifferenceAction.execute();
        } catch (Exception e) {
            e.printStackTrace();
            return new Result(2, 4);
        }
        // With no differing rows the step succeeds, including right after a fresh SQLite download.
        if (!isBrandDataHaveDifference()) {
            return new Result(0, 0);
        }
        // Reached unconfirmed only when no version change was pending. If the 1,3 confirmation was
        // already given, the image stage starts with no second prompt.
        if (!confirmUpdate) {
            confirmUpdate = true;
            return new Result(1, 5);
        } else {
            imageDownloadUrl = brandDataVersionHelper.getRemoteImageDownloadUrl();
            try {
                brandDataCheckNotInLocalAction.execute();
            } catch (Exception e) {
                e.printStackTrace();
                return new Result(2, 6);
            }
        }
        // Publishes the starting percent before any download, which is non-zero on a retry that
        // already finished some images.
        updatePercent(updater);
        // Each group runs to the end before the next. The first failure stops the pass with 2,6
        // and leaves the later queues untouched.
        if (!downloadStoryImageSuccess(updater)) {
            return new Result(2, 6);
        }
        if (!downloadSeriesImageSuccess(updater)) {
            return new Result(2, 6);
        }
        if (!downloadProductImageSuccess(updater)) {
            return new Result(2, 6);
        }
        if (!downloadProductVideoImageSuccess(updater)) {
            return new Result(2, 6);
        }

        return new Result(0, 0);
    }

    private boolean isBrandDataHaveDifference() {
        // True when any of the four lists has at least one row.
        return storyDifferenceList.size() > 0 || seriesDifferenceList.size() > 0 ||
                productDifferenceList.size() > 0 || productsVideoDifferenceList.size() > 0;
    }

    private void updatePercent(Updater updater) {
        // Returns without publishing when nothing was queued, which also avoids dividing by zero.
        if (downloadImageFileTotalSize == 0) {
            return;
        }
        BigInteger complete = BigInteger.valueOf(completeImageFileSize);
        BigInteger onePercent = BigInteger.valueOf(100);
        BigInteger total = BigInteger.valueOf(downloadImageFileTotalSize);
        // Integer percent rounded down. Example: 150 of 400 bytes gives 15000 / 400 = 37.
        // BigInteger keeps complete × 100 from overflowing an int once completed bytes pass about
        // 21 million.
        BigInteger percentBigInt = complete.multiply(onePercent).divide(total);
        if (percentBigInt.intValue() >= 100) {
            percentBigInt = BigInteger.valueOf(100); // 下載量可能超過 downloadImageFileTotalSize，此狀況強制最大值為100。
        }
        progress.setPercent(percentBigInt.intValue());
        updater.updateProgress(progress);
    }

    private boolean downloadStoryImageSuccess(Updater updater) {
        // Polls one row at a time. The row is saved with replaceStory only after its image
        // downloads and passes the size check.
        while (storyNotInLocalQueue.size() > 0) {
            Story story = storyNotInLocalQueue.poll();
            try {
                String imageName = story.getsImageName();
                int imageSize = story.getsImageSize();
                downloadImage(context, updater, imageName, imageSize, 1);
            } catch (Exception e) {
                e.printStackTrace();
                // The failed row goes back on the tail of the queue before this method reports
                // failure.
                storyNotInLocalQueue.add(story);
                return false;
            }
            AppRecordDAO.replaceStory(context, story);
        }
        return true;
    }

    /**
     * Any throw here, from the helper or from either check below, leaves completeImageFileSize
     * unchanged. Only verified images count toward progress.
     */
    private void downloadImage(Context context, Updater updater, String imageName, int imageSize, int imageType) throws Exception {
        BrandFileHelper.downloadImage(context, imageName, imageDownloadUrl + imageName);
        File file = context.getFileStreamPath(imageName);
        if (!file.exists()) {
            throw new Exception("File Not Exists");
        } else if (imageSize > file.length()) {
            throw new Exception("Size Not The Same");
        }
        completeImageFileSize = completeImageFileSize + imageSize;
        updatePercent(updater);
        // Records the image as present under the given type code. Stories pass 1, series 2,
        // products 3.
        AppRecordDAO.replaceImageExist(context, imageName, imageType);
    }

    private boolean downloadSeriesImageSuccess(Updater updater) {
        // Same poll, download, save-on-success loop as stories, for series images with type code
        // 2.
        while (seriesNotInLocalQueue.size() > 0) {
            ProductSeriesGroup seriesGroup = seriesNotInLocalQueue.poll();
            try {
                String imageName = seriesGroup.getGImageName();
                int imageSize = seriesGroup.getGImageSize();
                downloadImage(context, updater, imageName, imageSize, 2);
            } catch (Exception e) {
                e.printStackTrace();
                seriesNotInLocalQueue.add(seriesGroup);
                return false;
            }
            AppRecordDAO.replaceSeries(context, seriesGroup);
        }
        return true;
    }

    private boolean downloadProductImageSuccess(Updater updater) {
        // Same loop as stories, for product images with type code 3.
        while (productNotInLocalQueue.size() > 0) {
            Product product = productNotInLocalQueue.poll();
            try {
                String imageName = product.getPImgName();
                int imageSize = product.getPImgSize();
                downloadImage(context, updater, imageName, imageSize, 3);
            } catch (Exception e) {
                e.printStackTrace();
                productNotInLocalQueue.add(product);
                return false;
            }
            AppRecordDAO.replaceProduct(context, product);
        }
        return true;
    }

    private boolean downloadProductVideoImageSuccess(Updater updater) {
        // Same loop as stories, for product-video images.
        while (productVideoNotInLocalQueue.size() > 0) {
            ProductVideo video = productVideoNotInLocalQueue.poll();
            try {
                String imageName = video.getPvImageName();
                int imageSize = video.getPvImageSize();
                downloadImage(context, updater, imageName, imageSize, 3);
            } catch (Exception e) {
                e.printStackTrace();
                productVideoNotInLocalQueue.add(video);
                return false;
            }
            AppRecordDAO.replaceProductVideo(context, video);
        }
        return true;
    }

    /**
     * One step that may throw; executeProcess turns any exception into a failure result.
     */
    private interface Action {
        void execute() throws Exception;
    }

    /**
     * Stands in for a step that has already succeeded, so re-running executeProcess passes over
     * it.
     */
    private static class EmptyAction implements Action {
        @Override
        public void execute() throws Exception {
            // Do Nothing
        }
    }
}
