/*
 * Maps this module's layout resources to their data-binding classes for the androidx data-binding
 * runtime. getDataBinder turns a resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string expected for that
 * layout, and builds the binding. getLayoutId goes the other way, from a tag string to a resource
 * id. convertBrIdToString names binding variable ids, and collectDependencies returns the mappers
 * of other modules. The two lookup tables list the same 21 layouts, and both directions agree only
 * while the tag strings in the switch and in InnerLayoutIdLookup stay identical.
 */
package com.garlelio.zxpa.module_matching;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_matching.databinding.TinderMatchBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.ToolbarFrameBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingActivityDegressBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingActivityDegressHeaderBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingActivityEachFollowBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingActivityFatePassword2BindingImpl;
import com.garlelio.zxpa.module_matching.databinding.FatePasswordBinding;
import com.garlelio.zxpa.module_matching.databinding.MatchingSettingsBinding;
import com.garlelio.zxpa.module_matching.databinding.ToolbarFragmentBinding;
import com.garlelio.zxpa.module_matching.databinding.WaveAvatarBinding;
import com.garlelio.zxpa.module_matching.databinding.PictureScanBinding;
import com.garlelio.zxpa.module_matching.databinding.MatchingCardsBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingPasswordBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.TvButtonBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.AvatarCardBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingFragmentIndex2BindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingFragmentIndexBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingFragmentInfoBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.MatchingFragmentPerfectTipBindingImpl;
import com.garlelio.zxpa.module_matching.databinding.PicturePickBinding;
import com.garlelio.zxpa.module_matching.databinding.ViewPagerStepBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchingDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean that the layout is not in this module.
   */
  final static int LAYOUT_MATCHINGACTIVITYAL = 1;

  final static int LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE = 2;

  final static int LAYOUT_MATCHINGACTIVITYDEGRESS = 3;

  final static int LAYOUT_MATCHINGACTIVITYDEGRESSHEADER = 4;

  final static int LAYOUT_MATCHINGACTIVITYEACHFOLLOW = 5;

  final static int LAYOUT_MATCHINGACTIVITYFATEPASSWORD = 6;

  final static int LAYOUT_MATCHINGACTIVITYFATEPASSWORD2 = 7;

  final static int LAYOUT_MATCHINGACTIVITYSETTING = 8;

  final static int LAYOUT_MATCHINGACTIVITYSUBJECT = 9;

  final static int LAYOUT_MATCHINGFRAGMENT = 10;

  final static int LAYOUT_MATCHINGFRAGMENTAL = 11;

  final static int LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE = 12;

  final static int LAYOUT_MATCHINGFRAGMENTFATE = 13;

  final static int LAYOUT_MATCHINGFRAGMENTFATEEMPTY = 14;

  final static int LAYOUT_MATCHINGFRAGMENTFATEPASSWORD = 15;

  final static int LAYOUT_MATCHINGFRAGMENTINDEX = 16;

  final static int LAYOUT_MATCHINGFRAGMENTINDEX2 = 17;

  final static int LAYOUT_MATCHINGFRAGMENTINFO = 18;

  final static int LAYOUT_MATCHINGFRAGMENTPERFECTTIP = 19;

  final static int LAYOUT_MATCHINGFRAGMENTPICTURE = 20;

  /**
   * Adding a layout needs four things: the next number after 21, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  final static int LAYOUT_MATCHINGFRAGMENTSUBJECT = 21;

  /**
   * Keyed by R.layout resource id, with the local constants above as values, and sized for the 21
   * entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // For example, R.layout.matching_fragment_index maps to 16, which selects the
    // LAYOUT_MATCHINGFRAGMENTINDEX case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_al, LAYOUT_MATCHINGACTIVITYAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_appearance_level_score, LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_degress, LAYOUT_MATCHINGACTIVITYDEGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_degress_header, LAYOUT_MATCHINGACTIVITYDEGRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_each_follow, LAYOUT_MATCHINGACTIVITYEACHFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_fate_password, LAYOUT_MATCHINGACTIVITYFATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_fate_password_2, LAYOUT_MATCHINGACTIVITYFATEPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_setting, LAYOUT_MATCHINGACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_activity_subject, LAYOUT_MATCHINGACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment, LAYOUT_MATCHINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_al, LAYOUT_MATCHINGFRAGMENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_appearance_level_score, LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_fate, LAYOUT_MATCHINGFRAGMENTFATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_fate_empty, LAYOUT_MATCHINGFRAGMENTFATEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_fate_password, LAYOUT_MATCHINGFRAGMENTFATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_index, LAYOUT_MATCHINGFRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_index_2, LAYOUT_MATCHINGFRAGMENTINDEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_info, LAYOUT_MATCHINGFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_perfect_tip, LAYOUT_MATCHINGFRAGMENTPERFECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_picture, LAYOUT_MATCHINGFRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_fragment_subject, LAYOUT_MATCHINGFRAGMENTSUBJECT);
  }

  /**
   * Takes the root view of an inflated layout and its resource id. It returns the binding for that
   * layout, returns null for a layout outside this module, and throws when the root's tag is
   * missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and gives 0, which skips the whole block
    // and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be checked, so the call fails with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout path with the suffix _0, and otherwise
      // throws an IllegalArgumentException that names the layout and the tag it received. For
      // example, the id for matching_fragment_info with the tag "layout/matching_fragment_info_0"
      // builds MatchingFragmentInfoBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_MATCHINGACTIVITYAL: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the throw instead of causing a cast error.
          if ("layout/matching_activity_al_0".equals(tag)) {
            return new TinderMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_al is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE: {
          if ("layout/matching_activity_appearance_level_score_0".equals(tag)) {
            return new ToolbarFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_appearance_level_score is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYDEGRESS: {
          if ("layout/matching_activity_degress_0".equals(tag)) {
            return new MatchingActivityDegressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_degress is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYDEGRESSHEADER: {
          if ("layout/matching_activity_degress_header_0".equals(tag)) {
            return new MatchingActivityDegressHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_degress_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYEACHFOLLOW: {
          if ("layout/matching_activity_each_follow_0".equals(tag)) {
            return new MatchingActivityEachFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_each_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYFATEPASSWORD: {
          if ("layout/matching_activity_fate_password_0".equals(tag)) {
            return new FatePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_fate_password is invalid. Received: " + tag);
        }
        // The exact equals test means "layout/matching_activity_fate_password_0" is rejected here
        // and accepted only in case 6, even though one name starts with the other.
        case  LAYOUT_MATCHINGACTIVITYFATEPASSWORD2: {
          if ("layout/matching_activity_fate_password_2_0".equals(tag)) {
            return new MatchingActivityFatePassword2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_fate_password_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYSETTING: {
          if ("layout/matching_activity_setting_0".equals(tag)) {
            return new MatchingSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYSUBJECT: {
          if ("layout/matching_activity_subject_0".equals(tag)) {
            return new ToolbarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENT: {
          if ("layout/matching_fragment_0".equals(tag)) {
            return new MatchingCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTAL: {
          if ("layout/matching_fragment_al_0".equals(tag)) {
            return new WaveAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_al is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE: {
          if ("layout/matching_fragment_appearance_level_score_0".equals(tag)) {
            return new PictureScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_appearance_level_score is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTFATE: {
          if ("layout/matching_fragment_fate_0".equals(tag)) {
            return new MatchingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_fate is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTFATEEMPTY: {
          if ("layout/matching_fragment_fate_empty_0".equals(tag)) {
            return new TvButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_fate_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTFATEPASSWORD: {
          if ("layout/matching_fragment_fate_password_0".equals(tag)) {
            return new AvatarCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_fate_password is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTINDEX: {
          if ("layout/matching_fragment_index_0".equals(tag)) {
            return new MatchingFragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_index is invalid. Received: " + tag);
        }
        // matching_fragment_index_2 has its own number, 17, and its own tag, separate from
        // matching_fragment_index at 16, so the two layouts never share a case.
        case  LAYOUT_MATCHINGFRAGMENTINDEX2: {
          if ("layout/matching_fragment_index_2_0".equals(tag)) {
            return new MatchingFragmentIndex2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_index_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTINFO: {
          if ("layout/matching_fragment_info_0".equals(tag)) {
            return new MatchingFragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTPERFECTTIP: {
          if ("layout/matching_fragment_perfect_tip_0".equals(tag)) {
            return new MatchingFragmentPerfectTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_perfect_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTPICTURE: {
          if ("layout/matching_fragment_picture_0".equals(tag)) {
            return new PicturePickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGFRAGMENTSUBJECT: {
          if ("layout/matching_fragment_subject_0".equals(tag)) {
            return new ViewPagerStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_fragment_subject is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table. Each of the 21 numbers in the table has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts with several root views. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag string into a layout resource id, with
   * 0 meaning not found. A null tag gives 0, the same as an unknown one.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/matching_fragment_info_0" returns R.layout.matching_fragment_info. Any
    // tag missing from the table gives a null Integer, which the ternary turns into 0 instead of
    // unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so it returns "_all" and SparseArray.get gives null for any other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the binder mappers of the modules this one depends on. The list is built anew on each
   * call, sized for its four entries, and kept in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
    result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
    result.add(new com.garlelio.zxpa.tencent_im.ChatDataBinderMapper());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is only filled when convertBrIdToString first
   * uses InnerBrLookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the androidx data-binding id for all properties of a binding, and this module
      // registers no other variable name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, also filled only on first use. Its keys must match,
   * character for character, the tag strings tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // For example, "layout/matching_activity_al_0" maps to R.layout.matching_activity_al, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local number 1, so both directions reach the same case.
      sKeys.put("layout/matching_activity_al_0", R.layout.matching_activity_al);
      sKeys.put("layout/matching_activity_appearance_level_score_0", R.layout.matching_activity_appearance_level_score);
      sKeys.put("layout/matching_activity_degress_0", R.layout.matching_activity_degress);
      sKeys.put("layout/matching_activity_degress_header_0", R.layout.matching_activity_degress_header);
      sKeys.put("layout/matching_activity_each_follow_0", R.layout.matching_activity_each_follow);
      sKeys.put("layout/matching_activity_fate_password_0", R.layout.matching_activity_fate_password);
      sKeys.put("layout/matching_activity_fate_password_2_0", R.layout.matching_activity_fate_password_2);
      sKeys.put("layout/matching_activity_setting_0", R.layout.matching_activity_setting);
      sKeys.put("layout/matching_activity_subject_0", R.layout.matching_activity_subject);
      sKeys.put("layout/matching_fragment_0", R.layout.matching_fragment);
      sKeys.put("layout/matching_fragment_al_0", R.layout.matching_fragment_al);
      sKeys.put("layout/matching_fragment_appearance_level_score_0", R.layout.matching_fragment_appearance_level_score);
      sKeys.put("layout/matching_fragment_fate_0", R.layout.matching_fragment_fate);
      sKeys.put("layout/matching_fragment_fate_empty_0", R.layout.matching_fragment_fate_empty);
      sKeys.put("layout/matching_fragment_fate_password_0", R.layout.matching_fragment_fate_password);
      sKeys.put("layout/matching_fragment_index_0", R.layout.matching_fragment_index);
      sKeys.put("layout/matching_fragment_index_2_0", R.layout.matching_fragment_index_2);
      sKeys.put("layout/matching_fragment_info_0", R.layout.matching_fragment_info);
      sKeys.put("layout/matching_fragment_perfect_tip_0", R.layout.matching_fragment_perfect_tip);
      sKeys.put("layout/matching_fragment_picture_0", R.layout.matching_fragment_picture);
      sKeys.put("layout/matching_fragment_subject_0", R.layout.matching_fragment_subject);
    }
  }
}
