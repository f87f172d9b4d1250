/*
 * Resolves Android layout resources to generated binding objects for the androidx data binding
 * library, and answers the reverse and name lookups that the library asks a mapper for. A static
 * SparseIntArray turns each R.layout id into a dense private index from 1 to 32. getDataBinder
 * switches on that index, checks the root view's tag string and constructs the matching
 * *BindingImpl. getLayoutId works the other way, from tag string back to layout id, through a
 * HashMap that is built lazily. convertBrIdToString turns a numeric binding property id into its
 * name, and collectDependencies returns the library's base adapters mapper as this mapper's single
 * dependency.
 */
package com.tordera.brandapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.databinding.ActivityListMenuBindingImpl;
import com.tordera.brandapp.databinding.ActivityLoadingBindingImpl;
import com.tordera.brandapp.databinding.ActivityMainBindingImpl;
import com.tordera.brandapp.databinding.ActivityStoryWebBindingImpl;
import com.tordera.brandapp.databinding.ActivityVideoPlayerBindingImpl;
import com.tordera.brandapp.databinding.AllLoginDialogBindingImpl;
import com.tordera.brandapp.databinding.AllNoDataLayoutBindingImpl;
import com.tordera.brandapp.databinding.AllShareDialogBindingImpl;
import com.tordera.brandapp.databinding.AllShareOptionBindingImpl;
import com.tordera.brandapp.databinding.FavoriteListProductItemBindingImpl;
import com.tordera.brandapp.databinding.FavoriteListSeriesItemBindingImpl;
import com.tordera.brandapp.databinding.FragmentDownloadBindingImpl;
import com.tordera.brandapp.databinding.FragmentFavoriteListBindingImpl;
import com.tordera.brandapp.databinding.FragmentPrivacyPolicyBindingImpl;
import com.tordera.brandapp.databinding.FragmentProductDetailBindingImpl;
import com.tordera.brandapp.databinding.FragmentProductListBindingImpl;
import com.tordera.brandapp.databinding.FragmentStockInformationBindingImpl;
import com.tordera.brandapp.databinding.FragmentStockProductListBindingImpl;
import com.tordera.brandapp.databinding.FragmentStockStoreListBindingImpl;
import com.tordera.brandapp.databinding.FragmentStoryListBindingImpl;
import com.tordera.brandapp.databinding.FragmentVideoListBindingImpl;
import com.tordera.brandapp.databinding.ItemProductListBindingImpl;
import com.tordera.brandapp.databinding.ItemSeriesListBindingImpl;
import com.tordera.brandapp.databinding.MenuTabItemBindingImpl;
import com.tordera.brandapp.databinding.ProductDetailVideoItemBindingImpl;
import com.tordera.brandapp.databinding.StockCategoryItemBindingImpl;
import com.tordera.brandapp.databinding.StockLoadingDialogBindingImpl;
import com.tordera.brandapp.databinding.StockProductItemBindingImpl;
import com.tordera.brandapp.databinding.StockStoreListItemBindingImpl;
import com.tordera.brandapp.databinding.StoryListItemBindingImpl;
import com.tordera.brandapp.databinding.VideoListItemBindingImpl;
import com.tordera.brandapp.databinding.VideoLoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once by class initializers, so any
 * number of instances return identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout indices run from 1 to 32 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder treats only a result above 0 as registered.
   * Adding a layout means a new constant here, an entry in the static block below, a case in the
   * switch and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLISTMENU = 1;

  private static final int LAYOUT_ACTIVITYLOADING = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSTORYWEB = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 5;

  private static final int LAYOUT_ALLLOGINDIALOG = 6;

  private static final int LAYOUT_ALLNODATALAYOUT = 7;

  private static final int LAYOUT_ALLSHAREDIALOG = 8;

  private static final int LAYOUT_ALLSHAREOPTION = 9;

  private static final int LAYOUT_FAVORITELISTPRODUCTITEM = 10;

  private static final int LAYOUT_FAVORITELISTSERIESITEM = 11;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 12;

  private static final int LAYOUT_FRAGMENTFAVORITELIST = 13;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 14;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 15;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 16;

  private static final int LAYOUT_FRAGMENTSTOCKINFORMATION = 17;

  private static final int LAYOUT_FRAGMENTSTOCKPRODUCTLIST = 18;

  private static final int LAYOUT_FRAGMENTSTOCKSTORELIST = 19;

  private static final int LAYOUT_FRAGMENTSTORYLIST = 20;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 21;

  private static final int LAYOUT_ITEMPRODUCTLIST = 22;

  private static final int LAYOUT_ITEMSERIESLIST = 23;

  private static final int LAYOUT_MENUTABITEM = 24;

  private static final int LAYOUT_PRODUCTDETAILVIDEOITEM = 25;

  private static final int LAYOUT_STOCKCATEGORYITEM = 26;

  private static final int LAYOUT_STOCKLOADINGDIALOG = 27;

  private static final int LAYOUT_STOCKPRODUCTITEM = 28;

  private static final int LAYOUT_STOCKSTORELISTITEM = 29;

  private static final int LAYOUT_STORYLISTITEM = 30;

  private static final int LAYOUT_VIDEOLISTITEM = 31;

  /**
   * Highest index; the capacity of the lookup array below is sized to this count.
   */
  private static final int LAYOUT_VIDEOLOADINGDIALOG = 32;

  /**
   * Keyed by R.layout id and valued by the private index above. The 32 passed in is only the
   * initial capacity, so extra entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Filled once when the class is initialized. A layout left out of this block is never bound
    // here: its lookup yields 0 and getDataBinder returns null without touching the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_menu, LAYOUT_ACTIVITYLISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_web, LAYOUT_ACTIVITYSTORYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_login_dialog, LAYOUT_ALLLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_no_data_layout, LAYOUT_ALLNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_share_dialog, LAYOUT_ALLSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_share_option, LAYOUT_ALLSHAREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list_product_item, LAYOUT_FAVORITELISTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list_series_item, LAYOUT_FAVORITELISTSERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_information, LAYOUT_FRAGMENTSTOCKINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_product_list, LAYOUT_FRAGMENTSTOCKPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_store_list, LAYOUT_FRAGMENTSTOCKSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_list, LAYOUT_FRAGMENTSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_list, LAYOUT_ITEMSERIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_tab_item, LAYOUT_MENUTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_video_item, LAYOUT_PRODUCTDETAILVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_category_item, LAYOUT_STOCKCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_loading_dialog, LAYOUT_STOCKLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_product_item, LAYOUT_STOCKPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_store_list_item, LAYOUT_STOCKSTORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_list_item, LAYOUT_STORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_item, LAYOUT_VIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_loading_dialog, LAYOUT_VIDEOLOADINGDIALOG);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId R.layout.menu_tab_item maps
   * to 24, the switch picks LAYOUT_MENUTABITEM, and a tag equal to "layout/menu_tab_item_0" yields
   * a new MenuTabItemBindingImpl wrapping component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup runs before the tag is read, so a layout this mapper does not know never requires
    // its view to carry a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; child views are not inspected.
      final Object tag = view.getTag();
      // For a registered layout, an untagged root is an error rather than a miss: it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 32 cases either returns a binding or throws, so no registered index ever
      // reaches the null at the end of the method.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLISTMENU: {
          // equals is called on the literal, so a tag that is not a String, or a String with a
          // different name or suffix, fails the test and reaches the throw below instead of
          // causing a ClassCastException.
          if ("layout/activity_list_menu_0".equals(tag)) {
            return new ActivityListMenuBindingImpl(component, view);
          }
          // The message echoes the received tag so that a view inflated from a different layout
          // can be traced.
          throw new IllegalArgumentException("The tag for activity_list_menu is invalid. Received: " + tag);
        }
        // Index 2. The tag literal and the constructed class both come from the same layout name
        // as the case constant; editing one without the other makes this case throw for correctly
        // inflated views.
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYWEB: {
          if ("layout/activity_story_web_0".equals(tag)) {
            return new ActivityStoryWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // Cases follow the same order as the constants and the static block, one per layout, and
        // each tests a single tag value.
        case  LAYOUT_ALLLOGINDIALOG: {
          if ("layout/all_login_dialog_0".equals(tag)) {
            return new AllLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLNODATALAYOUT: {
          if ("layout/all_no_data_layout_0".equals(tag)) {
            return new AllNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSHAREDIALOG: {
          if ("layout/all_share_dialog_0".equals(tag)) {
            return new AllShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSHAREOPTION: {
          if ("layout/all_share_option_0".equals(tag)) {
            return new AllShareOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_share_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITELISTPRODUCTITEM: {
          if ("layout/favorite_list_product_item_0".equals(tag)) {
            return new FavoriteListProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_list_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITELISTSERIESITEM: {
          if ("layout/favorite_list_series_item_0".equals(tag)) {
            return new FavoriteListSeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_list_series_item is invalid. Received: " + tag);
        }
        // Fragment layouts start here at index 12 and run through 21; their bindings are built
        // exactly like the activity layouts, with no special handling.
        case  LAYOUT_FRAGMENTDOWNLOAD: {
          if ("layout/fragment_download_0".equals(tag)) {
            return new FragmentDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITELIST: {
          if ("layout/fragment_favorite_list_0".equals(tag)) {
            return new FragmentFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKINFORMATION: {
          if ("layout/fragment_stock_information_0".equals(tag)) {
            return new FragmentStockInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKPRODUCTLIST: {
          if ("layout/fragment_stock_product_list_0".equals(tag)) {
            return new FragmentStockProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKSTORELIST: {
          if ("layout/fragment_stock_store_list_0".equals(tag)) {
            return new FragmentStockStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLIST: {
          if ("layout/fragment_story_list_0".equals(tag)) {
            return new FragmentStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if ("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESLIST: {
          if ("layout/item_series_list_0".equals(tag)) {
            return new ItemSeriesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_list is invalid. Received: " + tag);
        }
        // Index 24, the case traced in the example at the top of this method.
        case  LAYOUT_MENUTABITEM: {
          if ("layout/menu_tab_item_0".equals(tag)) {
            return new MenuTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILVIDEOITEM: {
          if ("layout/product_detail_video_item_0".equals(tag)) {
            return new ProductDetailVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_video_item is invalid. Received: " + tag);
        }
        // Index 26; as in every case, the binding class is chosen solely by the index and
        // confirmed by the tag, never by inspecting the view's children.
        case  LAYOUT_STOCKCATEGORYITEM: {
          if ("layout/stock_category_item_0".equals(tag)) {
            return new StockCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKLOADINGDIALOG: {
          if ("layout/stock_loading_dialog_0".equals(tag)) {
            return new StockLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKPRODUCTITEM: {
          if ("layout/stock_product_item_0".equals(tag)) {
            return new StockProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKSTORELISTITEM: {
          if ("layout/stock_store_list_item_0".equals(tag)) {
            return new StockStoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_store_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYLISTITEM: {
          if ("layout/story_list_item_0".equals(tag)) {
            return new StoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTITEM: {
          if ("layout/video_list_item_0".equals(tag)) {
            return new VideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        }
        // Last case, index 32; a new layout needs its case added alongside this one.
        case  LAYOUT_VIDEOLOADINGDIALOG: {
          if ("layout/video_loading_dialog_0".equals(tag)) {
            return new VideoLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_loading_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts bound over several root views. A registered layout id still requires a tag
   * on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both checks happen before any lookup, so a null array returns null even for an unregistered
    // layout id, and views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, so an unregistered id returns null without reading
    // any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // Throws for a registered layout whose first view lacks a tag, the same rule as in the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so a registered layout with a tagged first view leaves the
      // switch without building anything and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id. Null and
   * unknown tags both give 0, so callers cannot tell them apart. Example: "layout/activity_main_0"
   * returns R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is touched, so it never triggers
    // InnerLayoutIdLookup's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its class initializer, so the HashMap is built
    // on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a numeric binding property id in InnerBrLookup. Ids 0 to 42 map to names, for example
   * 17 to "presenter".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, such as a negative id or one above 42, and
    // that null is passed straight to the caller instead of raising an error.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a fresh list and a fresh dependency mapper on every call; nothing is cached, and the
   * list always holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class shares the simple name DataBinderMapperImpl with the
    // dependency it instantiates.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding property names by numeric id, built the first time convertBrIdToString runs.
   * Ids are contiguous from 0 to 42, with "_all" at 0 and the rest in alphabetical order, so the
   * capacity of 43 equals the entry count.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by a primitive int avoids boxing the id on each lookup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 is the only name beginning with an underscore; the named properties start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "backButtonImageClickListener");
      sKeys.put(2, "backButtonImageDisplay");
      sKeys.put(3, "buttonImageTint");
      sKeys.put(4, "cancelButtonClickListener");
      sKeys.put(5, "display");
      sKeys.put(6, "favoriteHandler");
      sKeys.put(7, "fixShow");
      sKeys.put(8, "information");
      sKeys.put(9, "leftSlideVisibility");
      sKeys.put(10, "linkButtonClickListener");
      sKeys.put(11, "linkButtonImageTint");
      sKeys.put(12, "loginButtonClickListener");
      sKeys.put(13, "loginHandler");
      sKeys.put(14, "logoutButtonClickListener");
      sKeys.put(15, "pageSlide");
      sKeys.put(16, "percent");
      sKeys.put(17, "presenter");
      sKeys.put(18, "product");
      sKeys.put(19, "productHandler");
      sKeys.put(20, "productShadow1Display");
      sKeys.put(21, "productVideo");
      sKeys.put(22, "productVideoHandler");
      sKeys.put(23, "rightSlideVisibility");
      sKeys.put(24, "series");
      sKeys.put(25, "seriesName");
      sKeys.put(26, "shareButtonImageTint");
      sKeys.put(27, "shareHandler");
      sKeys.put(28, "shareOption");
      sKeys.put(29, "shareOptionTint");
      sKeys.put(30, "stockCategoryName");
      sKeys.put(31, "stockLoginButtonTint");
      sKeys.put(32, "stockLogoutButtonTint");
      sKeys.put(33, "stockProduct");
      sKeys.put(34, "store");
      sKeys.put(35, "story");
      sKeys.put(36, "storyProxy");
      sKeys.put(37, "tabItem");
      sKeys.put(38, "tabItemTint");
      sKeys.put(39, "version");
      sKeys.put(40, "video");
      sKeys.put(41, "videoHandler");
      // Highest id in the table; ids past this one have no name.
      sKeys.put(42, "warringMessage");
    }
  }

  /**
   * Inverse map from tag string to layout id, holding the same 32 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must match, character for character, the literal that the
   * corresponding switch case compares against, or getLayoutId and getDataBinder will disagree
   * about a view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are boxed Integer layout ids, which getLayoutId unboxes
     * after a null check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Every key has the form "layout/<layout name>_0"; the values use the fully qualified R
      // class and resolve to the same ids as R.layout above.
      sKeys.put("layout/activity_list_menu_0", com.tordera.brandapp.R.layout.activity_list_menu);
      sKeys.put("layout/activity_loading_0", com.tordera.brandapp.R.layout.activity_loading);
      sKeys.put("layout/activity_main_0", com.tordera.brandapp.R.layout.activity_main);
      sKeys.put("layout/activity_story_web_0", com.tordera.brandapp.R.layout.activity_story_web);
      sKeys.put("layout/activity_video_player_0", com.tordera.brandapp.R.layout.activity_video_player);
      sKeys.put("layout/all_login_dialog_0", com.tordera.brandapp.R.layout.all_login_dialog);
      sKeys.put("layout/all_no_data_layout_0", com.tordera.brandapp.R.layout.all_no_data_layout);
      sKeys.put("layout/all_share_dialog_0", com.tordera.brandapp.R.layout.all_share_dialog);
      sKeys.put("layout/all_share_option_0", com.tordera.brandapp.R.layout.all_share_option);
      sKeys.put("layout/favorite_list_product_item_0", com.tordera.brandapp.R.layout.favorite_list_product_item);
      sKeys.put("layout/favorite_list_series_item_0", com.tordera.brandapp.R.layout.favorite_list_series_item);
      sKeys.put("layout/fragment_download_0", com.tordera.brandapp.R.layout.fragment_download);
      sKeys.put("layout/fragment_favorite_list_0", com.tordera.brandapp.R.layout.fragment_favorite_list);
      sKeys.put("layout/fragment_privacy_policy_0", com.tordera.brandapp.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_product_detail_0", com.tordera.brandapp.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_list_0", com.tordera.brandapp.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_stock_information_0", com.tordera.brandapp.R.layout.fragment_stock_information);
      sKeys.put("layout/fragment_stock_product_list_0", com.tordera.brandapp.R.layout.fragment_stock_product_list);
      sKeys.put("layout/fragment_stock_store_list_0", com.tordera.brandapp.R.layout.fragment_stock_store_list);
      sKeys.put("layout/fragment_story_list_0", com.tordera.brandapp.R.layout.fragment_story_list);
      sKeys.put("layout/fragment_video_list_0", com.tordera.brandapp.R.layout.fragment_video_list);
      sKeys.put("layout/item_product_list_0", com.tordera.brandapp.R.layout.item_product_list);
      sKeys.put("layout/item_series_list_0", com.tordera.brandapp.R.layout.item_series_list);
      sKeys.put("layout/menu_tab_item_0", com.tordera.brandapp.R.layout.menu_tab_item);
      sKeys.put("layout/product_detail_video_item_0", com.tordera.brandapp.R.layout.product_detail_video_item);
      sKeys.put("layout/stock_category_item_0", com.tordera.brandapp.R.layout.stock_category_item);
      sKeys.put("layout/stock_loading_dialog_0", com.tordera.brandapp.R.layout.stock_loading_dialog);
      sKeys.put("layout/stock_product_item_0", com.tordera.brandapp.R.layout.stock_product_item);
      sKeys.put("layout/stock_store_list_item_0", com.tordera.brandapp.R.layout.stock_store_list_item);
      sKeys.put("layout/story_list_item_0", com.tordera.brandapp.R.layout.story_list_item);
      sKeys.put("layout/video_list_item_0", com.tordera.brandapp.R.layout.video_list_item);
      // Final entry; the map holds one key per private index, 32 in total.
      sKeys.put("layout/video_loading_dialog_0", com.tordera.brandapp.R.layout.video_loading_dialog);
    }
  }
}
