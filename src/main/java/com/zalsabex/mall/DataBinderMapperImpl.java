/*
 * Links each layout resource of this module to the class that binds it. A static table turns each
 * R.layout id into a local constant from 1 to 33. getDataBinder switches on that constant, checks
 * the root view's tag against the text expected for that layout, and then constructs the matching
 * *BindingImpl. getLayoutId runs the other way, from tag text back to an R.layout id, through a
 * HashMap. convertBrIdToString turns a small variable id into its name through a SparseArray.
 * collectDependencies returns three other DataBinderMapper instances from other packages.
 */
package com.zalsabex.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.databinding.ActivityAccountSettingBindingImpl;
import com.zalsabex.mall.databinding.ActivityAddAddressBindingImpl;
import com.zalsabex.mall.databinding.ActivityApplyInvoiceBindingImpl;
import com.zalsabex.mall.databinding.ActivityChangePasswordBindingImpl;
import com.zalsabex.mall.databinding.ActivityChangePasswordNextBindingImpl;
import com.zalsabex.mall.databinding.ActivityConfirmOrderBindingImpl;
import com.zalsabex.mall.databinding.ActivityEnquiryBindingImpl;
import com.zalsabex.mall.databinding.ActivityEnquiryDetailBindingImpl;
import com.zalsabex.mall.databinding.ActivityEnterpriceCertificationBindingImpl;
import com.zalsabex.mall.databinding.ActivityFeedBackBindingImpl;
import com.zalsabex.mall.databinding.ActivityGoodsDetailBindingImpl;
import com.zalsabex.mall.databinding.ActivityHomeBindingImpl;
import com.zalsabex.mall.databinding.ActivityLoginBindingImpl;
import com.zalsabex.mall.databinding.ActivityNormalIndicatorBindingImpl;
import com.zalsabex.mall.databinding.ActivityNormalListBindingImpl;
import com.zalsabex.mall.databinding.ActivityOrderDetailBindingImpl;
import com.zalsabex.mall.databinding.ActivityPersonCertificationBindingImpl;
import com.zalsabex.mall.databinding.ActivityRegisterBindingImpl;
import com.zalsabex.mall.databinding.ActivitySearchBindingImpl;
import com.zalsabex.mall.databinding.ActivitySearchGoodsResultListBindingImpl;
import com.zalsabex.mall.databinding.DialogAddCartOfDateBindingImpl;
import com.zalsabex.mall.databinding.FragmentCartBindingImpl;
import com.zalsabex.mall.databinding.FragmentClassifyBindingImpl;
import com.zalsabex.mall.databinding.FragmentHomeBindingImpl;
import com.zalsabex.mall.databinding.FragmentMineBindingImpl;
import com.zalsabex.mall.databinding.ItemAddressListBindingImpl;
import com.zalsabex.mall.databinding.ItemCommonCenterListBindingImpl;
import com.zalsabex.mall.databinding.ItemEnquiryListBindingImpl;
import com.zalsabex.mall.databinding.ItemOrderListBindingImpl;
import com.zalsabex.mall.databinding.LayoutNormalListBindingImpl;
import com.zalsabex.mall.databinding.NormalEnquiryLayoutBindingImpl;
import com.zalsabex.mall.databinding.NormalGoodsDetailLayoutBindingImpl;
import com.zalsabex.mall.databinding.NormalSearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper callbacks for the 33 layouts listed below. The class holds only
 * static, read-only tables, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so
   * getDataBinder reads 0 as "not one of these layouts". A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORDNEXT = 5;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 6;

  private static final int LAYOUT_ACTIVITYENQUIRY = 7;

  private static final int LAYOUT_ACTIVITYENQUIRYDETAIL = 8;

  private static final int LAYOUT_ACTIVITYENTERPRICECERTIFICATION = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYNORMALINDICATOR = 14;

  private static final int LAYOUT_ACTIVITYNORMALLIST = 15;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPERSONCERTIFICATION = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSRESULTLIST = 20;

  /**
   * The numbering keeps the same order as the static block and the switch cases. Only distinctness
   * and being above 0 matter to the lookup, so the order itself has no effect.
   */
  private static final int LAYOUT_DIALOGADDCARTOFDATE = 21;

  private static final int LAYOUT_FRAGMENTCART = 22;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_ITEMADDRESSLIST = 26;

  private static final int LAYOUT_ITEMCOMMONCENTERLIST = 27;

  private static final int LAYOUT_ITEMENQUIRYLIST = 28;

  private static final int LAYOUT_ITEMORDERLIST = 29;

  private static final int LAYOUT_LAYOUTNORMALLIST = 30;

  private static final int LAYOUT_NORMALENQUIRYLAYOUT = 31;

  private static final int LAYOUT_NORMALGOODSDETAILLAYOUT = 32;

  /**
   * The highest local id matches the 33 entries put into INTERNAL_LAYOUT_ID_LOOKUP and the 33
   * cases in getDataBinder.
   */
  private static final int LAYOUT_NORMALSEARCHLAYOUT = 33;

  /**
   * Keys are R.layout ids and values are the local constants above. The static block fills it
   * once, when the class is first initialised. Methods then only read from it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a resource id with its local constant. A layout added here must also get a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without them, binding by id or
    // lookup by tag fails for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password_next, LAYOUT_ACTIVITYCHANGEPASSWORDNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enquiry, LAYOUT_ACTIVITYENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enquiry_detail, LAYOUT_ACTIVITYENQUIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprice_certification, LAYOUT_ACTIVITYENTERPRICECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_indicator, LAYOUT_ACTIVITYNORMALINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_list, LAYOUT_ACTIVITYNORMALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_certification, LAYOUT_ACTIVITYPERSONCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods_result_list, LAYOUT_ACTIVITYSEARCHGOODSRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_cart_of_date, LAYOUT_DIALOGADDCARTOFDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_center_list, LAYOUT_ITEMCOMMONCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enquiry_list, LAYOUT_ITEMENQUIRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_list, LAYOUT_LAYOUTNORMALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_enquiry_layout, LAYOUT_NORMALENQUIRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_goods_detail_layout, LAYOUT_NORMALGOODSDETAILLAYOUT);
    // Last of the 33 entries. R.layout ids are distinct resource ids, so no put here overwrites an
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_search_layout, LAYOUT_NORMALSEARCHLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first turned into a local
   * constant, and an unknown id gives null. For a known id, the root's tag must equal that
   * layout's expected text, or an exception is thrown. The result is a new binding object on every
   * call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any id not put in the static block, such as a layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table reach the tag checks. Anything else drops to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in. For listed layouts it must be set
      // before this call, or the next check throws.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for a known layout whose root has no tag at all. This is a different error from a
        // tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 33 constants has a case here, and each case either returns or throws. So
      // no known id falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          // The call is made on the literal, so a tag that is not a String is simply unequal. It
          // leads to the IllegalArgumentException, not a ClassCastException. The literal must
          // match the key for this layout in InnerLayoutIdLookup.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          // Reached when the id is known but the tag text differs, for example when a view
          // inflated from another layout is passed with this layout's id. The message includes the
          // tag that was received.
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            return new ActivityApplyInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORDNEXT: {
          if ("layout/activity_change_password_next_0".equals(tag)) {
            return new ActivityChangePasswordNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENQUIRY: {
          if ("layout/activity_enquiry_0".equals(tag)) {
            return new ActivityEnquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENQUIRYDETAIL: {
          if ("layout/activity_enquiry_detail_0".equals(tag)) {
            return new ActivityEnquiryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enquiry_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRICECERTIFICATION: {
          if ("layout/activity_enterprice_certification_0".equals(tag)) {
            return new ActivityEnterpriceCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprice_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_home maps to 12. A root tagged "layout/activity_home_0"
        // yields ActivityHomeBindingImpl. A root tagged "layout/activity_login_0" passed with this
        // id reaches the throw below.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALINDICATOR: {
          if ("layout/activity_normal_indicator_0".equals(tag)) {
            return new ActivityNormalIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALLIST: {
          if ("layout/activity_normal_list_0".equals(tag)) {
            return new ActivityNormalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCERTIFICATION: {
          if ("layout/activity_person_certification_0".equals(tag)) {
            return new ActivityPersonCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGOODSRESULTLIST: {
          if ("layout/activity_search_goods_result_list_0".equals(tag)) {
            return new ActivitySearchGoodsResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCARTOFDATE: {
          if ("layout/dialog_add_cart_of_date_0".equals(tag)) {
            return new DialogAddCartOfDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_cart_of_date is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_cart maps to 22. A root tagged "layout/fragment_cart_0"
        // returns a new FragmentCartBindingImpl built from the component and that view.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLIST: {
          if ("layout/item_address_list_0".equals(tag)) {
            return new ItemAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCENTERLIST: {
          if ("layout/item_common_center_list_0".equals(tag)) {
            return new ItemCommonCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENQUIRYLIST: {
          if ("layout/item_enquiry_list_0".equals(tag)) {
            return new ItemEnquiryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enquiry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALLIST: {
          if ("layout/layout_normal_list_0".equals(tag)) {
            return new LayoutNormalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALENQUIRYLAYOUT: {
          if ("layout/normal_enquiry_layout_0".equals(tag)) {
            return new NormalEnquiryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_enquiry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALGOODSDETAILLAYOUT: {
          if ("layout/normal_goods_detail_layout_0".equals(tag)) {
            return new NormalGoodsDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_goods_detail_layout is invalid. Received: " + tag);
        }
        // Last case (33). Like the others, it pairs one tag literal with one binding class. It
        // returns only on an exact tag match.
        case  LAYOUT_NORMALSEARCHLAYOUT: {
          if ("layout/normal_search_layout_0".equals(tag)) {
            return new NormalSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_search_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed
    // id returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array gives null. For a
   * listed layout, only the first view's tag is checked. The switch has no cases, so any listed
   * layout with a tagged first view also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any table
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. An unknown id gives 0 and skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected. Tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Still thrown for a listed layout whose first view has no tag, even though no case
        // follows that could use the tag.
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so every listed layout falls through to the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag text back into an R.layout id. It returns 0 for a null tag and for any
   * text not in InnerLayoutIdLookup. Example: "layout/fragment_home_0" gives
   * R.layout.fragment_home, while "layout/fragment_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this check is what makes a null tag return 0 instead of being
    // looked up.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static block, so the map is filled
    // before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get yields null for unknown text. This test turns it into 0 instead of letting unboxing
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id, such as 5 giving "goodsDetail". Ids outside 0 to 9
   * are not in the SparseArray, so they give null. No null check is needed, because the key is a
   * primitive int.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, with a new instance of each of the three other
   * DataBinderMapper implementations. The capacity of 3 matches the three adds, so the list never
   * grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first dependency comes from androidx.databinding.library.baseAdapters. The other two
    // come from the com.chad.library and com.elnoro.baselib packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elnoro.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class, so its table is built when it is first used (by
   * convertBrIdToString), not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all". The ids 1 to 9 follow in the order the names appear below.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountSet");
      sKeys.put(2, "cert");
      sKeys.put(3, "confirm");
      sKeys.put(4, "enquiry");
      sKeys.put(5, "goodsDetail");
      sKeys.put(6, "home");
      sKeys.put(7, "onTemClick");
      sKeys.put(8, "person");
      // Highest id. Any int above 9, or below 0, finds no entry and makes convertBrIdToString
      // return null.
      sKeys.put(9, "shopCart");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: tag text maps to its R.layout id. Like
   * InnerBrLookup, it is filled only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 33 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must equal, character for character, the literal compared in the getDataBinder
      // case for the same layout. Otherwise a tag that getLayoutId resolves would still be
      // rejected when binding.
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_apply_invoice_0", R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_password_next_0", R.layout.activity_change_password_next);
      sKeys.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
      sKeys.put("layout/activity_enquiry_0", R.layout.activity_enquiry);
      sKeys.put("layout/activity_enquiry_detail_0", R.layout.activity_enquiry_detail);
      sKeys.put("layout/activity_enterprice_certification_0", R.layout.activity_enterprice_certification);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_normal_indicator_0", R.layout.activity_normal_indicator);
      sKeys.put("layout/activity_normal_list_0", R.layout.activity_normal_list);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_person_certification_0", R.layout.activity_person_certification);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_goods_result_list_0", R.layout.activity_search_goods_result_list);
      sKeys.put("layout/dialog_add_cart_of_date_0", R.layout.dialog_add_cart_of_date);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_address_list_0", R.layout.item_address_list);
      sKeys.put("layout/item_common_center_list_0", R.layout.item_common_center_list);
      sKeys.put("layout/item_enquiry_list_0", R.layout.item_enquiry_list);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/layout_normal_list_0", R.layout.layout_normal_list);
      sKeys.put("layout/normal_enquiry_layout_0", R.layout.normal_enquiry_layout);
      sKeys.put("layout/normal_goods_detail_layout_0", R.layout.normal_goods_detail_layout);
      // Last of the 33 tag entries. It matches the final case in getDataBinder and the final put
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/normal_search_layout_0", R.layout.normal_search_layout);
    }
  }
}
