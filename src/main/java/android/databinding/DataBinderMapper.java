/*
 * Maps layout resource IDs and view tag strings to the generated binding classes for the app's
 * layouts. getLayoutId turns a root view tag such as "layout/activity_main_0" into the matching
 * R.layout ID. getDataBinder takes that ID, with the view and a component, and calls the matching
 * binding class's static bind. convertBrIdToString turns a numeric binding-variable ID into its
 * name through a fixed array. No method keeps mutable state, so they can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.tallavel.worktime.R;
import com.tallavel.worktime.databinding.ActivityAboutUsBinding;
import com.tallavel.worktime.databinding.ActivityBaseBinding;
import com.tallavel.worktime.databinding.ActivityBindPhoneBinding;
import com.tallavel.worktime.databinding.ActivityCalendarBinding;
import com.tallavel.worktime.databinding.ActivityLoginBinding;
import com.tallavel.worktime.databinding.ActivityMainBinding;
import com.tallavel.worktime.databinding.ActivitySalarySettingBinding;
import com.tallavel.worktime.databinding.ActivitySettingBinding;
import com.tallavel.worktime.databinding.ActivityStatisticsBinding;
import com.tallavel.worktime.databinding.AddButtonBinding;
import com.tallavel.worktime.databinding.BaseToolbarBinding;
import com.tallavel.worktime.databinding.FragmentBaseBinding;
import com.tallavel.worktime.databinding.FragmentMineBinding;
import com.tallavel.worktime.databinding.FragmentOvertimeLeaveBinding;
import com.tallavel.worktime.databinding.ItemTimeBinding;
import com.tallavel.worktime.databinding.OvertimeButtonBinding;
import com.tallavel.worktime.databinding.SettingMoneyButtonBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Each case passes the view and component to the binding class that matches the layout. An ID
   * with no case falls through to null, for example 0 from getLayoutId on an unknown tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, component);
      case R.layout.activity_base:
        return ActivityBaseBinding.bind(view, component);
      case R.layout.activity_bind_phone:
        return ActivityBindPhoneBinding.bind(view, component);
      case R.layout.activity_calendar:
        return ActivityCalendarBinding.bind(view, component);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, component);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, component);
      case R.layout.activity_salary_setting:
        return ActivitySalarySettingBinding.bind(view, component);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, component);
      case R.layout.activity_statistics:
        return ActivityStatisticsBinding.bind(view, component);
      case R.layout.add_button:
        return AddButtonBinding.bind(view, component);
      case R.layout.base_toolbar:
        return BaseToolbarBinding.bind(view, component);
      case R.layout.fragment_base:
        return FragmentBaseBinding.bind(view, component);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, component);
      case R.layout.fragment_overtime_leave:
        return FragmentOvertimeLeaveBinding.bind(view, component);
      case R.layout.item_time:
        return ItemTimeBinding.bind(view, component);
      case R.layout.overtime_button:
        return OvertimeButtonBinding.bind(view, component);
      case R.layout.setting_money_button:
        return SettingMoneyButtonBinding.bind(view, component);
    }
    // A null result means no generated binding here covers the layout, so callers must check for
    // it.
    return null;
  }

  /**
   * This overload handles layouts whose root is several views, and it returns null for every ID.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * The tag is matched in two steps: a switch on its String.hashCode picks a candidate, and equals
   * confirms it, because two different strings can share a hash.
   */
  int getLayoutId(String tag) {
    // A view without a tag yields 0, which Android never assigns to a resource, so it cannot pick
    // any layout.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and used as the switch key, so each tag needs only one string
    // comparison.
    final int code = tag.hashCode();
    switch(code) {
      case -1378399713: {
        // If a different tag shares this hash, equals fails and the break leads to the final
        // return of 0 instead of a wrong layout.
        if(tag.equals("layout/activity_statistics_0")) {
          return R.layout.activity_statistics;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case 57844311: {
        if(tag.equals("layout/activity_salary_setting_0")) {
          return R.layout.activity_salary_setting;
        }
        break;
      }
      case 1748806516: {
        if(tag.equals("layout/fragment_overtime_leave_0")) {
          return R.layout.fragment_overtime_leave;
        }
        break;
      }
      case 16810042: {
        if(tag.equals("layout/activity_calendar_0")) {
          return R.layout.activity_calendar;
        }
        break;
      }
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return R.layout.fragment_base;
        }
        break;
      }
      case 1578559388: {
        if(tag.equals("layout/overtime_button_0")) {
          return R.layout.overtime_button;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      case -1328373245: {
        if(tag.equals("layout/base_toolbar_0")) {
          return R.layout.base_toolbar;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case -1523173626: {
        if(tag.equals("layout/add_button_0")) {
          return R.layout.add_button;
        }
        break;
      }
      case -1743043242: {
        if(tag.equals("layout/setting_money_button_0")) {
          return R.layout.setting_money_button;
        }
        break;
      }
      case -1280819579: {
        if(tag.equals("layout/item_time_0")) {
          return R.layout.item_time;
        }
        break;
      }
      case 655109544: {
        if(tag.equals("layout/activity_bind_phone_0")) {
          return R.layout.activity_bind_phone;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return R.layout.fragment_mine;
        }
        break;
      }
    }
    // Unknown tags and hash collisions end here, and getDataBinder later maps this 0 to null.
    return 0;
  }

  /**
   * The id is used as an index into sKeys: id 0 gives "_all", id 1 gives "eventLister", and id 2
   * or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Rejecting both negative ids and ids past the end prevents an ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The array position of each name is its numeric ID, so reordering the entries changes what
   * every ID converts to. The array is built the first time the nested class is used.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
        "_all",
        "eventLister"        };
  }
}
