/*
 * Dialog for binding an old user ID to the logged-in account. The confirm button trims the typed
 * ID and, if it is non-empty, passes it to the ViewModel's hasPermission. The observer treats
 * every value the ViewModel's LiveData emits as a successful bind: it re-reads the input, saves it
 * through UserSession, sends bus event 1009, shows a toast and closes the dialog. Callers open it
 * through showForBinding, which writes a stored flag before showing.
 */
package com.garlelio.zxpa.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_mvm.band_old_id.BandOldIdViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.lib_common.base.BaseDialogFragment;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;

public class BandOldUserIdDialog extends BaseDialogFragment<BandOldIdViewModel> {


    private EditText userIdInput;

    /**
     * Outside-touch cancelling and the margin of 40 are set in the constructor, so they are in
     * place before show() is called.
     */
    public BandOldUserIdDialog() {
        setOutCancel(true);
        setMargin(40);
    }

    @Override
    protected void showError(String error) {

    }

    @Override
    protected void hideLoading() {

    }

    @Override
    protected void showEmpty() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_band_old_user_id;
    }

    @Override
    protected void setupViews() {
        // The observer is tied to this fragment's lifecycle, so emissions stop reaching it once
        // the fragment is destroyed.
        getViewModel().getLiveData()
                .observe(this, new Observer<DataNullBean.DataBean>() {
                    @Override
                    public void onChanged(DataNullBean.DataBean data) {
                        // The ID is read from the field when the result arrives, not taken from
                        // the request. If the user edits the text between the click and the
                        // response, the edited value is what gets saved.
                        UserSession.saveOldUserId(userIdInput.getText().toString().trim());
                        MyRxbus2.getInstance().send(1009);
                        ToastManager.getInstance().showShort("绑定成功");
                        dismiss();
                    }
                });
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog cancelable) {
        super.convertView(holder, cancelable);
        // userIdInput is assigned only here. The observer relies on it, which works because an
        // emission follows a click on a button that is also wired here.
        userIdInput = (EditText) holder.getView(R.id.et_user_id);
        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        holder.getView(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = userIdInput.getText().toString().trim();
                // Trimming first means whitespace-only input such as "  " becomes "" and takes the
                // toast branch instead of reaching the ViewModel.
                if (!TextUtils.isEmpty(content)) {
                    getViewModel().hasPermission(content);
                } else {
                    ToastManager.getInstance().showShort("请填写ID");
                }

            }
        });
    }

    @Override
    protected BandOldIdViewModel createViewModel() {
        // The ViewModel is scoped to this dialog fragment, not to the hosting activity.
        return ViewModelProviders.of(this).get(BandOldIdViewModel.class);
    }

    public void showForBinding(FragmentManager manager) {
        // The flag is set to true on every call and is never cleared in this class.
        KvStoreManager.getInstance().putBoolean("b_is_band_old_user_id", true);
        show(manager);
    }


}
