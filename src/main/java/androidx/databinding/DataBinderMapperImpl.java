/*
 * Resolves a layout id to its generated binding: the main_activity layout is bound here directly,
 * and any other id falls through to MergedDataBinderMapper, which asks the module mappers
 * registered in the constructor.
 */
package androidx.databinding;

import android.view.View;

import com.garlelio.zxpa.R;
import com.garlelio.zxpa.databinding.ConstraintBottomNavBindingImpl;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it binds the app's own layouts and
 * hands every other layout to the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the library and module mappers once, when DataBindingUtil creates this mapper;
     * each module's layouts are reachable only through a mapper added here.
     */
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
        addMapper(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
        addMapper(new com.garlelio.zxpa.module_login.LoginDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_message.ModuleDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_dynamic.DynamicDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_matching.MatchingDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_game.GameDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_goods.GoodsDataBinderMapper());
        addMapper(new com.garlelio.zxpa.module_person.PersonDataBinderMapper());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checked before super, so this layout never reaches the module mappers.
        if (layoutId == R.layout.main_activity) {
            return new ConstraintBottomNavBindingImpl(component, view);
        }
        return super.getDataBinder(component, view, layoutId);
    }
}
