/* Stand-in for TUIKit 4.x (see TUIKitImpl): a panel that the input layout shows under its text box. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.app.Fragment;

public class BaseInputFragment extends Fragment {
}
