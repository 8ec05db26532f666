/*
 * Chat input panel whose two buttons send image messages into the attached chat layout. The photo
 * button checks storage permissions and opens the system content picker for images;
 * onActivityResult then turns the returned Uri into an image message. The camera button also needs
 * the camera permission; it sets CustomCameraActivity's static callback and starts that screen,
 * and the callback turns the saved file path into an image message. setChatLayout must be called
 * before either result arrives, or the message is built and then dropped. A denied permission
 * shows a dialog that links to this app's system settings.
 */
package com.garlelio.zxpa.chat.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlelio.zxpa.tencent_im.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;

public class CustomInputFragment extends BaseInputFragment {
    /**
     * Built once per fragment, bound to this fragment's activity; later calls reuse that dialog.
     */
    private AlertDialog permissionDialog = null;
    /**
     * Set by setChatLayout; both send paths check it for null before sending.
     */
    private ChatLayout chatLayout;

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog =
                    new AlertDialog.Builder(getActivity())
                            .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                            .setPositiveButton(
                                    "设置",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (permissionDialog != null) {
                                                permissionDialog.cancel();
                                            }
                                            // Opens this app's details page in system settings,
                                            // where the user can grant the denied permission by
                                            // hand.
                                            Uri packageURI =
                                                    Uri.parse("package:" + getActivity().getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            getActivity().startActivity(intent);
                                        }
                                    })
                            .setNegativeButton(
                                    "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (permissionDialog != null) {
                                                permissionDialog.cancel();
                                            }
                                        }
                                    })
                            .create();
        }
        permissionDialog.show();
    }

    protected void pickImage() {
        if (!checkPermissions(4)) {
            return;
        }
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(photoPickerIntent, 1012);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code 1012 is handled, and a cancelled pick (any result other
        // than RESULT_OK) sends nothing.
        if (requestCode == 1012) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The content Uri from the picker goes straight into the image message builder, the
            // same builder the camera path uses with a file Uri.
            MessageInfo info = MessageInfoUtil.buildImageMessage(data.getData(), true);
            AbsChatLayout chatLayout = this.chatLayout;
            if (chatLayout != null) {
                chatLayout.sendMessage(info, false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_input_custom, container, false);
        ImageView photo = view.findViewById(R.id.iv_photo);
        photo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickImage();
                    }
                });
        ImageView camera = view.findViewById(R.id.iv_camera);
        camera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });

        return view;
    }

    public void setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    /**
     * Below Android 6.0 there are no runtime permissions, so this returns true without checking.
     * From 6.0 on, a denied permission shows the settings dialog and returns false; it never
     * requests the permission itself.
     */
    protected boolean checkPermission(String permission) {
        boolean selfPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            selfPermission = false;
            showPermissionDialog();
        }
        return selfPermission;
    }

    /**
     * Permissions are checked in order, and the method stops at the first denial, so the dialog is
     * shown at most once per call. For example, type 1 with storage granted but camera denied
     * shows the dialog and returns false. Types other than 1 need only the two storage
     * permissions.
     */
    protected boolean checkPermissions(int type) {
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }

        if (type == 4) {
            return true;
        } else if (type == 1) {
            return checkPermission(Manifest.permission.CAMERA);
        }
        return true;
    }

    protected void openCamera() {
        if (!checkPermissions(1)) {
            return;
        }
        Intent intent = new Intent(getActivity(), CustomCameraActivity.class);
        intent.putExtra("camera_type", 257);
        // The callback must be assigned before startActivity, because the camera screen reads the
        // static field when a photo is taken; the result never comes through onActivityResult.
        CustomCameraActivity.callback = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data is the String path from captureSuccess; toString() returns it unchanged,
                // and it is wrapped as a file Uri.
                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                if (chatLayout != null) {
                    chatLayout.sendMessage(info, false);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        startActivity(intent);
    }
}
