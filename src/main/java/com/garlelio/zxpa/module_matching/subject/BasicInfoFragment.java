/*
 * Collects the user's gender and birthday for a matching step, prefills both from UserSession, and
 * checks them before moving on. newInstance puts the next-page flag and an optional target
 * activity name into the arguments. initData reads them, sets the button label and restores the
 * saved values. initListener wires the gender toggles, the date picker and the button. The gender
 * and birthdayText fields are the state the button checks, and the public getters expose them.
 * Once both are set, the button either posts a bus code or opens the named activity.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.fansonlib.base.BaseFragment;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.AgeGenderBaseBinding;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BasicInfoFragment extends BaseFragment<AgeGenderBaseBinding> {

    /**
     * 是否需要展示下一步按钮
     */
    private boolean hasNextPage = true;

    /**
     * 激活的目标页面
     */
    private String activityClassName;

    /**
     * Set to "female" or "male" by the toggles or the session, and the button will not continue
     * while it is empty.
     */
    private String gender = "";

    /**
     * Formatted birthday; the button will not continue while it is empty, so a birthday that fails
     * to parse blocks the step.
     */
    private String birthdayText = "";

    /**
     * Session birthday as a Date, used to preset the picker each time it opens.
     */
    private Date birthday;

    private String age;

    /**
     * Built on first use and reused on every later opening.
     */
    private TimePickerView timePicker;

    public String getBirthdayText() {
        return birthdayText;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Passes no target activity, so the button ends with a bus post rather than opening an
     * activity.
     */
    public static BasicInfoFragment newInstance(boolean hasNextPage) {
        return  newInstance(hasNextPage,null);
    }

    /**
     * Always keeps a next page, so the button opens the named activity instead of posting 20001.
     */
    public static BasicInfoFragment newInstanceWithActivity(String activityClassName){
        return newInstance(true,activityClassName);
    }

    public static BasicInfoFragment newInstance(boolean hasNextPage, String activityClassName) {
        BasicInfoFragment fragment = new BasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_next_page",hasNextPage);
        // An empty name is left out of the bundle, so getString later returns null and the button
        // takes the bus path.
        if (!TextUtils.isEmpty(activityClassName)) {
            bundle.putString("activity_class_name",activityClassName);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(View layoutView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Builds the intro note and a YYYY MM DD placeholder, setting the accent color after each
        // appended segment.
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        builder.append("");
        builder.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder.setProportion(1.2f);
        builder.append("");
        builder.append("");
        builder.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder.setProportion(1.2f);
        builder.append("");
        builder.append("");
        builder.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder.setProportion(1.2f);
        SpannableStringBuilder note = builder.create();

        SpanUtils.Builder builder1 = SpanUtils.getBuilder("YYYY");
        builder1.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder1.append("");
        builder1.append("MM");
        builder1.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder1.append("");
        builder1.append("DD");
        builder1.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder1.append("");
        SpannableStringBuilder formatText = builder1.create();

        binding.noteText.setText(note);
        binding.dateText.setText(formatText);
        // Shows the age label with no value until initData or the picker fills it in.
        binding.ageText.setText(buildAgeText(""));
        return layoutView;
    }

    /**
     * Appends the age to the localized label and sets the accent color after it.
     */
    private SpannableStringBuilder buildAgeText(String age) {
        SpanUtils.Builder builder = SpanUtils.getBuilder(getString(R.string.matching_curr_select_age));
        builder.append(age);
        builder.setForegroundColor(Color.parseColor("#5cd6d7"));
        builder.append("");
        return builder.create();
    }

    @Override
    protected void initData() {
        // With no arguments, the default of showing a next page is kept.
        Bundle bundle = getArguments();
        if(bundle != null) {
            hasNextPage = getArguments().getBoolean("has_next_page");
            activityClassName = getArguments().getString("activity_class_name");
        }

        if (hasNextPage) {
            binding.nextText.setText(getString(R.string.matching_next_step));
        } else {
            binding.nextText.setText(getString(R.string.matching_complete));
        }

        // Session values prefill the form, so a returning user can go straight on.
        gender = UserSession.getGender();
        String birthdayStr =  UserSession.getBirthday();
        // The session birthday is epoch milliseconds stored as text. A null or non-numeric value
        // makes parseLong throw NumberFormatException, which leaves birthdayText empty and blocks
        // the button.
        try {
            long birth = Long.parseLong(birthdayStr);
            birthdayText = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(birth));
        } catch (NumberFormatException e) {
            birthdayText = "";
        }

        // The age is derived from the same milliseconds through AgeUtils.
        if (!TextUtils.isEmpty(birthdayStr)) {
            birthday = new Date(Long.parseLong(birthdayStr));
            age = String.valueOf(AgeUtils.getAge(birthday));

        }

        if (birthday != null) {
            binding.dateText.setText(AgeUtils.formatBirthday(birthday));
        }

        if (!TextUtils.isEmpty(age)) {
            binding.ageText.setText(buildAgeText(age));
        }

        // A gender other than these two values leaves the layout's default images.
        if (TextUtils.equals(gender,"female")) {
            binding.femaleImage.setImageResource(R.mipmap.matching_ic_select_female);
            binding.maleImage.setImageResource(R.mipmap.matching_ic_no_select_male);
        } else if(TextUtils.equals(gender,"male")){
            binding.femaleImage.setImageResource(R.mipmap.matching_ic_no_select_female);
            binding.maleImage.setImageResource(R.mipmap.matching_ic_select_male);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_info;
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBirthdayPicker();
            }
        });

        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "female";
                binding.femaleImage.setImageResource(R.mipmap.matching_ic_select_female);
                binding.maleImage.setImageResource(R.mipmap.matching_ic_no_select_male);
            }
        });

        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "male";
                binding.femaleImage.setImageResource(R.mipmap.matching_ic_no_select_female);
                binding.maleImage.setImageResource(R.mipmap.matching_ic_select_male);
            }
        });

        // Both gender and birthday must be set before leaving; each one that is missing shows a
        // toast and stops.
        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(gender)) {
                    ToastManager.getInstance().showShort("");
                    return;
                }

                if (TextUtils.isEmpty(birthdayText)) {
                    ToastManager.getInstance().showShort("");
                    return;
                }

                if (hasNextPage) {
                    if (TextUtils.isEmpty(activityClassName)) {
                        //通知上级界面显示下一页
                        MyRxbus2.getInstance().send(20001);
                    } else {
                        //跳转到激活界面
                        navigateNext();
                    }
                } else {
                    // Without a next page, code 20002 is posted instead.
                    MyRxbus2.getInstance().send(20002);
                }
            }
        });
    }

    /**
     * Resolves the stored class name by reflection. An unknown name finishes the host activity and
     * leaves clazz null. Only FatePassword2Activity is started; any other resolved class does
     * nothing.
     */
    private void navigateNext() {
        Class<?> clazz;
        try {
            clazz = Class.forName(activityClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            clazz = null;
            activity.finish();
        }

        if (clazz == FatePassword2Activity.class) {
            FatePassword2Activity.start(activity,false);
        }
    }

    private void showBirthdayPicker() {
        if (timePicker == null) {

            // The picker range runs from 1 January 1900 to today; Calendar months count from zero,
            // so 0 is January.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);

            Calendar endDate = Calendar.getInstance();
            // The end date takes the TimeUtils year and day together with the current month.
            endDate.set(TimeUtils.getYear(), endDate.get(Calendar.MONTH), TimeUtils.getDayOfMonth());

            TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Dismisses the picker, then stores the formatted date and the age, which
                    // updates both labels.
                    timePicker.dismiss();
                    birthdayText = AgeUtils.formatBirthday(date);
                    age = String.valueOf(AgeUtils.getAge(date));
                    binding.ageText.setText(buildAgeText(age));
                    binding.dateText.setText(AgeUtils.formatBirthday(date));
                }
            });

            builder.setSubmitColor(getResources().getColor(R.color.app_theme));
            builder.setCancelColor(getResources().getColor(R.color.font_2));
            builder.setTitleText(getString(R.string.birthday));
            builder.setTitleColor(getResources().getColor(R.color.font_4));
            builder.setRangDate(startDate,endDate);
            builder.setDate(endDate);

            timePicker = builder.build();
        }

        // Every opening presets the wheel to the session birthday if there is one, otherwise to 1
        // January 1995.
        Calendar date = Calendar.getInstance();
        if (birthday != null) {
            date.setTime(birthday);
        } else {
            date.set(1995, 0, 1);
        }

        timePicker.setDate(date);
        timePicker.show();
    }
}
