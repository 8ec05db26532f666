/*
 * Hosts a multi-step profile form. Its steps are basic info, questionnaire, picture and
 * appearance-level score, and boolean intent extras written by the static start helpers choose
 * which ones appear. initView reads those extras, counts the enabled steps, builds the fragments
 * list in fixed order and shows the first step. Bus tag 20001 moves to the next step, and tag
 * 20002 asks for submission. submitPerfectInfo collects values only from enabled steps and passes
 * them to PerfectInfoViewModel; on success the result is stored in UserSession, rebroadcast on the
 * bus and the screen closes. Cropped images come back through onActivityResult and go either to
 * the score step or to a separate avatar upload.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.appearance_level.ScoreFragment;
import com.garlelio.zxpa.module_matching.databinding.ToolbarBaseBinding;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;
import com.garlelio.zxpa.module_matching.perfect_info.MatchingInfo;
import com.garlelio.zxpa.module_matching.perfect_info.PerfectInfoViewModel;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：问卷页面
 */
public class SubjectActivity extends MyBaseVmActivity<PerfectInfoViewModel, ToolbarBaseBinding> {

    /**
     * Enabled steps in display order. showNextFragment moves through it by the index of
     * currentFragment, and the toolbar back action re-reads currentFragment after popping.
     */
    private List<Fragment> fragments;
    private Fragment currentFragment;
    private SubjectFragment subjectFragment;
    private BasicInfoFragment birthdayGenderFragment;
    private PictureFragment pictureFragment;
    private ScoreFragment appearanceLevelFragment;

    /**
     * Step switches read from the intent in initView. The fragment getters also read them to
     * choose constructor variants, so they must be set before any getter runs.
     */
    private boolean showBirthdayGender;
    private boolean showSubject;
    private boolean showPicture;
    private boolean showFatePassword;
    private boolean showAlPicture;
    /**
     * Passed to ScoreFragment.newInstance, so it is read from the intent before the score step is
     * created.
     */
    boolean startSelectPicture = false;

    /**
     * Optional text from a tag 20002 event that is sent with the next submit and cleared once a
     * submit succeeds.
     */
    private String submitInfo;
    /**
     * submitType starts equal to matchingType but becomes "al" when the score step is enabled.
     * Only matchingType chooses the bus tag sent on success.
     */
    private String matchingType,submitType;
    /**
     * Number of enabled steps. getBirthdayGenderFragment reads it, so it is fully counted before
     * the fragments list is filled.
     */
    private int fragmentCount = 0;

    /**
     * The fragment is created once. newInstance gets true when a step follows it.
     */
    private SubjectFragment getSubjectFragment(){
        if(subjectFragment == null){
            if(showPicture || showAlPicture){
                subjectFragment = SubjectFragment.newInstance(true);
            }else{
                subjectFragment = SubjectFragment.newInstance(false);
            }
        }
        return subjectFragment;
    }

    private void showNextFragment(){
        // indexOf gives -1 when currentFragment is not in the list, and then nothing is shown.
        int currentIndex = fragments.indexOf(currentFragment);
        if(currentIndex >= 0){
            showFragment(fragments.get(currentIndex + 1));
        }
    }

    private void submitPerfectInfo(){
        // Each value stays null, or 0 for score, when its step is disabled, so the view model gets
        // only what was shown.
        String gender = null;
        String birthday = null;
        if(showBirthdayGender){
            gender = getBirthdayGenderFragment().getGender();
            birthday = getBirthdayGenderFragment().getBirthdayText();
        }
        List<MatchingInfo> subjectAnswerList = null;
        if(showSubject){
            subjectAnswerList = getSubjectFragment().collectAnswers();
        }
        String pictureUrl = null;
        if(showPicture){
            pictureUrl = getPictureFragment().getImagePath();
        }
        String alPictureUrl = null;
        int score = 0;
        if(showAlPicture){
            score = getAppearanceLevelFragment().getScore();
            alPictureUrl = getAppearanceLevelFragment().getImageUrl();
        }
        // With no picture from this screen, the URL already stored in UserSession is sent instead.
        // For example, a questionnaire-only run still submits the saved picture URL.
        if(TextUtils.isEmpty(pictureUrl)){
            pictureUrl = UserSession.getPictureUrl();
        }
        showLoading();
        getViewModelInstance().submitPerfectInfo(gender, birthday, pictureUrl, subjectAnswerList, score, alPictureUrl, submitInfo,submitType);
    }

    private void uploadAvatar(String picturePath) {
        // The view model and its observer are created on the first upload only. Without this
        // check, each upload would add another observer, and every result would set the image path
        // several times.
        if(uploadAvatarViewModel == null){
            uploadAvatarViewModel = getViewModel(UploadAvatarViewModel.class);
            uploadAvatarViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean uploadPictureResultDto) {
                    // Loading is hidden for any result; a null result leaves the picture step
                    // unchanged.
                    hideLoading();
                    if (uploadPictureResultDto != null) {
                        getPictureFragment().setImagePath(uploadPictureResultDto.getImg_url());
                    }
                }
            });
        }
        showLoading();
        uploadAvatarViewModel.uploadAvatar(picturePath);
    }

    private UploadAvatarViewModel uploadAvatarViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_subject;
    }

    @Override
    protected void initData() {
        // Success path of submitPerfectInfo. It sends a bus tag chosen by matchingType (none for
        // other values), stores both returned picture URLs in UserSession, broadcasts the whole
        // result under tag 1019, then closes the screen.
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean dataBean) {
                submitInfo = null;
                if(TextUtils.equals(matchingType,"al")){
                    MyRxbus2.getInstance().send(1016);
                }else if(TextUtils.equals(matchingType,"fate")){
                    MyRxbus2.getInstance().send(1017);
                }else if(TextUtils.equals(matchingType,"sincerely")){
                    MyRxbus2.getInstance().send(1018);
                }
                UserSession.saveAlPictureUrl(dataBean.getAl_picture_url());
                UserSession.savePictureUrl(dataBean.getPicture_url());
                MyRxbus2.getInstance().send(1019, dataBean);
                ToastManager.getInstance().showShort("提交成功");
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Returns early, leaving every flag false and no step shown.
        if (getIntent() == null) {
            return;
        }
        showBirthdayGender = getIntent().getBooleanExtra("is_show_birthday_gender", false);
        showSubject = getIntent().getBooleanExtra("is_show_subject", false);
        showPicture = getIntent().getBooleanExtra("is_show_picture", false);
        showFatePassword = getIntent().getBooleanExtra("is_show_fate_password", false);
        showAlPicture = getIntent().getBooleanExtra("is_show_al_picture", false);
        startSelectPicture = getIntent().getBooleanExtra("is_start_select_picture", false);
        // When the extra is absent, matchingType and submitType stay null unless the score step
        // sets submitType.
        if(getIntent().hasExtra("matching_type")){
            matchingType = getIntent().getStringExtra("matching_type");
            submitType = matchingType;
        }
        // Counted before any fragment is created because getBirthdayGenderFragment reads
        // fragmentCount. For example, basic info plus questionnaire gives 2, so
        // BasicInfoFragment.newInstance(true) is used.
        if(showBirthdayGender)
            fragmentCount ++;
        if(showSubject)
            fragmentCount ++;
        if(showPicture)
            fragmentCount++;
        if(showAlPicture){
            fragmentCount++;
            submitType = "al";
        }
        fragments = new ArrayList<>();
        // The order of these adds is the step order: basic info, questionnaire, picture, score.
        if(showBirthdayGender){
            fragments.add(getBirthdayGenderFragment());
        }
        if(showSubject){
           fragments.add(getSubjectFragment());
        }
        if(showPicture){
            fragments.add(getPictureFragment());
        }
        if(showAlPicture){
            fragments.add(getAppearanceLevelFragment());
        }

        // With every flag false there is nothing to show, so the activity closes at once.
        if(fragments.isEmpty()){
            finish();
        }else{
            showFragment(fragments.get(0));
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                // On the first step the back arrow closes the screen. Otherwise it pops one
                // fragment and reads the new top, so currentFragment matches what is shown.
                if(fragmentHelper.getSize() == 1){
                    finish();
                }else{
                    fragmentHelper.popBackStack(getSupportFragmentManager());
                    currentFragment = fragmentHelper.getTopFragment(getSupportFragmentManager());
                }
            }
        });

        // The score step's listener in getAppearanceLevelFragment shows or hides this button.
        binding.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPerfectInfo();
            }
        });
    }

    /**
     * Bus tag 20001 shows the step after currentFragment.
     */
    @Subscribe(eventTag = 20001)
    public void receiveInfoNext(){
        showNextFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the crop request is handled; other results stop after super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                    String picturePath = resultUri.getPath();
                    // The score step uploads its own picture. Otherwise the cropped file becomes
                    // the avatar through uploadAvatar.
                    if(showAlPicture){
                        getAppearanceLevelFragment().uploadPicture(picturePath);
                    }else{
                        uploadAvatar(picturePath);
                    }
                } else {
                    ToastManager.getInstance().showShort(getString(R.string.unknown_error));
                }
            }
        }
    }

    /**
     * Tag 20002 without a payload submits with whatever submitInfo is already held.
     */
    @Subscribe(eventTag = 20002)
    public void receiveSubmitInfo(){
        submitPerfectInfo();
    }

    @Subscribe(eventTag = 20002)
    public void receiveSubmitInfo(String info){
        // An empty string keeps any earlier submitInfo rather than clearing it.
        if(!TextUtils.isEmpty(info)){
            submitInfo = info;
        }
        submitPerfectInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView3, so the bus stops delivering to this destroyed
        // activity.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate runs the base class setup.
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        MyRxbus2.getInstance().register(this);
    }

    private void showFragment(Fragment showFragment){
        // The first step is added with its simple class name as tag, and later steps switch from
        // the current one. currentFragment is updated afterwards so that the next switch hides the
        // right fragment.
        if(currentFragment == null){
            fragmentHelper.showFragment(getSupportFragmentManager(), R.id.fragment_layout,showFragment, showFragment.getClass().getSimpleName());
        }else{
            fragmentHelper.switchFragment(getSupportFragmentManager(),R.id.fragment_layout,currentFragment,showFragment);
        }
        this.currentFragment = showFragment;
    }

    public BasicInfoFragment getBirthdayGenderFragment() {
        if(birthdayGenderFragment == null){
            // With more than one step it gets true. When it is the only step, it gets
            // FatePassword2Activity's name if showFatePassword is set, and false otherwise.
            if(fragmentCount > 1){
                birthdayGenderFragment = BasicInfoFragment.newInstance(true);
            }else{
                if (showFatePassword) {
                    birthdayGenderFragment = BasicInfoFragment.newInstanceWithActivity(FatePassword2Activity.class.getCanonicalName());
                } else {
                    birthdayGenderFragment = BasicInfoFragment.newInstance(false);
                }
            }
        }
        return birthdayGenderFragment;
    }

    private PictureFragment getPictureFragment(){
        if (pictureFragment == null) {
            // Unlike the basic info step, this ignores fragmentCount; only showFatePassword
            // decides.
            if (showFatePassword) {
                pictureFragment = PictureFragment.newInstanceWithActivity(FatePassword2Activity.class.getCanonicalName());
            } else {
                pictureFragment = PictureFragment.newInstance(false);
            }
        }
        return pictureFragment;
    }

    public ScoreFragment getAppearanceLevelFragment() {
        if (appearanceLevelFragment == null) {
            appearanceLevelFragment = ScoreFragment.newInstance(startSelectPicture);
            // The score step shows the submit button once a score is ready and hides it again on
            // reset.
            appearanceLevelFragment.setListener(new ScoreFragment.ScoreListener() {
                @Override
                public void onScoreReady() {
                    binding.completeText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onScoreReset() {
                    binding.completeText.setVisibility(View.GONE);
                }
            });
        }
        return appearanceLevelFragment;
    }

    /**
     * 打开问卷
     */
    public static void startSubject(Activity context){
        // Questionnaire only, with an empty matching type and no automatic picture pick.
        startWithOptions(context, false, true,false, false, false,"",false);
    }

    /**
     * 打开颜值图片页面
     */
    public static void startAlPicture(Activity context){
        // Score step only, with startSelectImg true so the picture picker opens at start.
        startWithOptions(context, false, false, false,false, true,"",true);
    }

    public static void start(Activity context, boolean showBirthdayGender, boolean showSubject, boolean showPicture,
                                    boolean showFatePassword, boolean showAlPicture,String type) {
        // Same as startWithOptions, with no automatic picture pick.
        startWithOptions(context, showBirthdayGender, showSubject, showPicture,showFatePassword, showAlPicture,type, false);
    }

    /**
     * 打开页面
     * @param startSelectImg true代表直接拉起图片选择
     */
    public static void startWithOptions(Activity context, boolean showBirthdayGender, boolean showSubject, boolean showPicture,
                                        boolean showFatePassword, boolean showAlPicture,String matchingType, boolean startSelectImg) {

        //只有缘分密码时直接打开缘分密码页面
        if(!showBirthdayGender && !showSubject && !showPicture && showFatePassword){
            // The check ignores showAlPicture, so fate password together with the score step still
            // goes straight to FatePassword2Activity.
            FatePassword2Activity.start(context,true);
            return;
        }

        // All flags false still starts this activity, which then finishes in initView.
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("is_show_birthday_gender", showBirthdayGender);
        intent.putExtra("is_show_subject", showSubject);
        intent.putExtra("is_show_picture", showPicture);
        intent.putExtra("is_show_fate_password", showFatePassword);
        intent.putExtra("is_show_al_picture", showAlPicture);
        intent.putExtra("matching_type", matchingType);
        intent.putExtra("is_start_select_picture",startSelectImg);
        context.startActivity(intent);
    }
}
