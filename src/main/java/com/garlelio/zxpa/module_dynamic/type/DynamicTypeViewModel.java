/*
 * Bridges the category model to observers. loadCategory sends the current user's id and the common
 * params, and passes itself as the listener. Each outcome first calls notifyComplete. Data is then
 * published through liveData, a failure message is shown as a short toast, and code errors are
 * handed to onError2.
 */
package com.garlelio.zxpa.module_dynamic.type;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.lib_common.base.MyBaseViewModel;
import com.garlelio.zxpa.lib_common.util.UserSession;

import io.reactivex.annotations.NonNull;

public class DynamicTypeViewModel extends MyBaseViewModel<DynamicTypeModel, DynamicType.DataBean>
        implements DynamicTypeContract.DynamicTypeView {

    public DynamicTypeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DynamicTypeModel createModel() {
        return new DynamicTypeModel();
    }

    /**
     * isPublish is passed through unchanged as the is_publish field of the request.
     */
    public void loadCategory(int isPublish) {
        getModel().fetchCategories(UserSession.getUserId(), isPublish, getCommonParams(), this);
    }

    @Override
    public void onLoadError(String message) {
        notifyComplete();
        ToastManager.getInstance().showShort(message);
    }

    @Override
    public void onLoadSuccess(DynamicType.DataBean d) {
        notifyComplete();
        // setValue is the main-thread LiveData setter, so this callback must arrive on the main
        // thread.
        liveData.setValue(d);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Reached when the server code is not 1; code and message are passed on unchanged.
        onError2(code, errorMsg);
    }
}
