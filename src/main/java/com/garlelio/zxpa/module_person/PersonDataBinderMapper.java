/*
 * Resolves this module's data-binding layouts in both directions. getDataBinder turns a layout
 * resource id and an inflated root view into the matching concrete binding class, and getLayoutId
 * turns a layout tag string into its resource id. getDataBinder first narrows the resource id to a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" string before constructing the binding. getLayoutId does the
 * reverse lookup through InnerLayoutIdLookup, whose 19 keys are those same tag strings. All tables
 * are static and filled once in static initializers, and collectDependencies lists the mappers of
 * other modules for layouts this one does not know.
 */
package com.garlelio.zxpa.module_person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_person.databinding.AboutUsBindingImpl;
import com.garlelio.zxpa.module_person.databinding.BackPageBinding;
import com.garlelio.zxpa.module_person.databinding.BeanGiveBinding;
import com.garlelio.zxpa.module_person.databinding.BeanRecordBinding;
import com.garlelio.zxpa.module_person.databinding.BindPhoneBinding;
import com.garlelio.zxpa.module_person.databinding.FeedbackBindingImpl;
import com.garlelio.zxpa.module_person.databinding.PersonHomeBindingImpl;
import com.garlelio.zxpa.module_person.databinding.PersonalInfoBinding;
import com.garlelio.zxpa.module_person.databinding.RecyclerBinding;
import com.garlelio.zxpa.module_person.databinding.SettingsBinding;
import com.garlelio.zxpa.module_person.databinding.TabPagerBinding;
import com.garlelio.zxpa.module_person.databinding.TabsStatusBarBindingImpl;
import com.garlelio.zxpa.module_person.databinding.TabsStatusBarLandBindingImpl;
import com.garlelio.zxpa.module_person.databinding.ToolbarTabsBindingImpl;
import com.garlelio.zxpa.module_person.databinding.TransactionRecordBindingImpl;
import com.garlelio.zxpa.module_person.databinding.UserGradeBindingImpl;
import com.garlelio.zxpa.module_person.databinding.VipCenterBinding;
import com.garlelio.zxpa.module_person.databinding.VipPayBinding;
import com.garlelio.zxpa.module_person.databinding.VipPurchaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup goes through the static tables, so any number
 * of instances behave the same way.
 */
public class PersonDataBinderMapper extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has
   * to mean "not a layout of this module". The numbers only need to be distinct and to match the
   * switch cases in getDataBinder.
   */
  private static final int LAYOUT_PERSONACTIVITYABOUTUS = 1;

  private static final int LAYOUT_PERSONACTIVITYBEANLIST = 2;

  private static final int LAYOUT_PERSONACTIVITYBINDPHONENUM = 3;

  private static final int LAYOUT_PERSONACTIVITYEDITINFO = 4;

  private static final int LAYOUT_PERSONACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_PERSONACTIVITYGIFT = 6;

  private static final int LAYOUT_PERSONACTIVITYMYEXCHANGE = 7;

  private static final int LAYOUT_PERSONACTIVITYMYFOLLOW = 8;

  private static final int LAYOUT_PERSONACTIVITYOPENRENEWVIP = 9;

  private static final int LAYOUT_PERSONACTIVITYOPENVIP = 10;

  private static final int LAYOUT_PERSONACTIVITYRECEIVESENDGIFT = 11;

  private static final int LAYOUT_PERSONACTIVITYSETTING = 12;

  private static final int LAYOUT_PERSONACTIVITYTRADINGRECORD = 13;

  private static final int LAYOUT_PERSONACTIVITYTRANSACTIONRECORD = 14;

  private static final int LAYOUT_PERSONACTIVITYUSERGRADE = 15;

  private static final int LAYOUT_PERSONACTIVITYUSERINFO = 16;

  private static final int LAYOUT_PERSONACTIVITYVIPINDEX = 17;

  private static final int LAYOUT_PERSONFRAGMENTGIFT = 18;

  private static final int LAYOUT_PERSONFRAGMENTINDEX = 19;

  /**
   * Maps an R.layout resource id to one of the local numbers above; the capacity of 19 matches the
   * 19 entries put in the static block. Adding a layout means adding a constant, an entry here, a
   * switch case and an InnerLayoutIdLookup key, all with the same layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The R.layout fields are read here when the class loads, and the switch below works on the
    // local numbers rather than on these resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_about_us, LAYOUT_PERSONACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_bean_list, LAYOUT_PERSONACTIVITYBEANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_bind_phone_num, LAYOUT_PERSONACTIVITYBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_edit_info, LAYOUT_PERSONACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_feedback, LAYOUT_PERSONACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_gift, LAYOUT_PERSONACTIVITYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_my_exchange, LAYOUT_PERSONACTIVITYMYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_my_follow, LAYOUT_PERSONACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_open_renew_vip, LAYOUT_PERSONACTIVITYOPENRENEWVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_open_vip, LAYOUT_PERSONACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_receive_send_gift, LAYOUT_PERSONACTIVITYRECEIVESENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_setting, LAYOUT_PERSONACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_trading_record, LAYOUT_PERSONACTIVITYTRADINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_transaction_record, LAYOUT_PERSONACTIVITYTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_user_grade, LAYOUT_PERSONACTIVITYUSERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_user_info, LAYOUT_PERSONACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_activity_vip_index, LAYOUT_PERSONACTIVITYVIPINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_fragment_gift, LAYOUT_PERSONFRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garlelio.zxpa.module_person.R.layout.person_fragment_index, LAYOUT_PERSONFRAGMENTINDEX);
  }

  /**
   * Returns null when layoutId is not one of this module's 19 layouts; for a known layout it
   * requires the root view's tag to be exactly the matching "layout/<name>_0" string. Example:
   * R.layout.person_activity_user_info gives local number 16, and a root tagged
   * "layout/person_activity_user_info_0" yields a BackPageBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // A miss yields 0, which fails the > 0 test below and falls through to the null return at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is raised as an error rather than reported as a miss
        // with null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and otherwise throws
      // IllegalArgumentException with the received tag. A view whose tag names another layout is
      // therefore reported rather than bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONACTIVITYABOUTUS: {
          if ("layout/person_activity_about_us_0".equals(tag)) {
            return new AboutUsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYBEANLIST: {
          if ("layout/person_activity_bean_list_0".equals(tag)) {
            return new BeanRecordBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_bean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYBINDPHONENUM: {
          if ("layout/person_activity_bind_phone_num_0".equals(tag)) {
            return new BindPhoneBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_bind_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYEDITINFO: {
          if ("layout/person_activity_edit_info_0".equals(tag)) {
            return new PersonalInfoBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYFEEDBACK: {
          if ("layout/person_activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYGIFT: {
          if ("layout/person_activity_gift_0".equals(tag)) {
            return new TabsStatusBarBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYMYEXCHANGE: {
          if ("layout/person_activity_my_exchange_0".equals(tag)) {
            return new ToolbarTabsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_my_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYMYFOLLOW: {
          if ("layout/person_activity_my_follow_0".equals(tag)) {
            return new TabsStatusBarLandBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYOPENRENEWVIP: {
          if ("layout/person_activity_open_renew_vip_0".equals(tag)) {
            return new VipPurchaseBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_open_renew_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYOPENVIP: {
          if ("layout/person_activity_open_vip_0".equals(tag)) {
            return new VipPayBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYRECEIVESENDGIFT: {
          if ("layout/person_activity_receive_send_gift_0".equals(tag)) {
            return new TabPagerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_receive_send_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYSETTING: {
          if ("layout/person_activity_setting_0".equals(tag)) {
            return new SettingsBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYTRADINGRECORD: {
          if ("layout/person_activity_trading_record_0".equals(tag)) {
            return new RecyclerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_trading_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYTRANSACTIONRECORD: {
          if ("layout/person_activity_transaction_record_0".equals(tag)) {
            return new TransactionRecordBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYUSERGRADE: {
          if ("layout/person_activity_user_grade_0".equals(tag)) {
            return new UserGradeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_user_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYUSERINFO: {
          if ("layout/person_activity_user_info_0".equals(tag)) {
            return new BackPageBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYVIPINDEX: {
          if ("layout/person_activity_vip_index_0".equals(tag)) {
            return new VipCenterBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_vip_index is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTGIFT: {
          if ("layout/person_fragment_gift_0".equals(tag)) {
            return new BeanGiveBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTINDEX: {
          if ("layout/person_fragment_index_0".equals(tag)) {
            return new PersonHomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_index is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id; a null tag and an unknown string both
   * give 0. Example: "layout/person_fragment_index_0" returns R.layout.person_fragment_index,
   * while "layout/person_fragment_index_1" returns 0 because only the _0 strings are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the map is filled on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the null check turns it into 0 before
    // unboxing instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload. A null or empty array gives null, and a known layout whose first view has
   * no tag throws. Every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds a single id-to-name entry, 0 to "_all", read by convertBrIdToString; the capacity of 2
   * is only a sizing hint for the SparseArray.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for the same 19 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each
   * key must equal the string tested in the matching getDataBinder case, or getLayoutId and
   * getDataBinder will disagree about which layouts exist.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/person_activity_about_us_0", com.garlelio.zxpa.module_person.R.layout.person_activity_about_us);
      sKeys.put("layout/person_activity_bean_list_0", com.garlelio.zxpa.module_person.R.layout.person_activity_bean_list);
      sKeys.put("layout/person_activity_bind_phone_num_0", com.garlelio.zxpa.module_person.R.layout.person_activity_bind_phone_num);
      sKeys.put("layout/person_activity_edit_info_0", com.garlelio.zxpa.module_person.R.layout.person_activity_edit_info);
      sKeys.put("layout/person_activity_feedback_0", com.garlelio.zxpa.module_person.R.layout.person_activity_feedback);
      sKeys.put("layout/person_activity_gift_0", com.garlelio.zxpa.module_person.R.layout.person_activity_gift);
      sKeys.put("layout/person_activity_my_exchange_0", com.garlelio.zxpa.module_person.R.layout.person_activity_my_exchange);
      sKeys.put("layout/person_activity_my_follow_0", com.garlelio.zxpa.module_person.R.layout.person_activity_my_follow);
      sKeys.put("layout/person_activity_open_renew_vip_0", com.garlelio.zxpa.module_person.R.layout.person_activity_open_renew_vip);
      sKeys.put("layout/person_activity_open_vip_0", com.garlelio.zxpa.module_person.R.layout.person_activity_open_vip);
      sKeys.put("layout/person_activity_receive_send_gift_0", com.garlelio.zxpa.module_person.R.layout.person_activity_receive_send_gift);
      sKeys.put("layout/person_activity_setting_0", com.garlelio.zxpa.module_person.R.layout.person_activity_setting);
      sKeys.put("layout/person_activity_trading_record_0", com.garlelio.zxpa.module_person.R.layout.person_activity_trading_record);
      sKeys.put("layout/person_activity_transaction_record_0", com.garlelio.zxpa.module_person.R.layout.person_activity_transaction_record);
      sKeys.put("layout/person_activity_user_grade_0", com.garlelio.zxpa.module_person.R.layout.person_activity_user_grade);
      sKeys.put("layout/person_activity_user_info_0", com.garlelio.zxpa.module_person.R.layout.person_activity_user_info);
      sKeys.put("layout/person_activity_vip_index_0", com.garlelio.zxpa.module_person.R.layout.person_activity_vip_index);
      sKeys.put("layout/person_fragment_gift_0", com.garlelio.zxpa.module_person.R.layout.person_fragment_gift);
      sKeys.put("layout/person_fragment_index_0", com.garlelio.zxpa.module_person.R.layout.person_fragment_index);
    }
  }

  /**
   * Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call with five mappers: the base adapters library plus the
   * common_ui, lib_common, module_dynamic and tencent_im modules. Layouts outside this module can
   * then be resolved through them, and the initial capacity of 5 matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
    result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
    result.add(new com.garlelio.zxpa.module_dynamic.DynamicDataBinderMapper());
    result.add(new com.garlelio.zxpa.tencent_im.ChatDataBinderMapper());
    return result;
  }
}
