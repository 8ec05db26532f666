/*
 * Resolves this module's layouts to binding objects for the data binding library. layoutIds turns
 * a layout resource id into a small local number, and the switch in getDataBinder turns that
 * number into one binding class. Before building, it checks that the root view's tag names the
 * expected layout. getLayoutId runs the other direction, from a tag string back to a resource id,
 * through the lazily loaded GameLayoutIdMap. The binding variable names come from GameBrIdMap.
 * collectDependencies lists four further mappers that the library also consults for layouts
 * outside this module.
 */
package com.garlelio.zxpa.module_game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.garlelio.zxpa.module_game.databinding.ChatLayoutBindingImpl;
import com.garlelio.zxpa.module_game.databinding.CreateRoomBinding;
import com.garlelio.zxpa.module_game.databinding.GameHomeBinding;
import com.garlelio.zxpa.module_game.databinding.LoadingCancelBinding;
import com.garlelio.zxpa.module_game.databinding.MainFrameBindingImpl;
import com.garlelio.zxpa.module_game.databinding.MatchingBindingImpl;
import com.garlelio.zxpa.module_game.databinding.MicControlBinding;
import com.garlelio.zxpa.module_game.databinding.OfflineGameBinding;
import com.garlelio.zxpa.module_game.databinding.RefreshListBinding2;
import com.garlelio.zxpa.module_game.databinding.RefreshListBinding3;
import com.garlelio.zxpa.module_game.databinding.RefreshListBindingImpl;
import com.garlelio.zxpa.module_game.databinding.ReportBinding;
import com.garlelio.zxpa.module_game.databinding.RoomChatBinding;
import com.garlelio.zxpa.module_game.databinding.SearchBindingImpl;
import com.garlelio.zxpa.module_game.databinding.TaskListBindingImpl;
import com.garlelio.zxpa.module_game.databinding.BackTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDataBinderMapper extends DataBinderMapper {

    /**
     * Local numbers for the sixteen layouts, running from 1 to 16. All of them are positive, so
     * they can never be confused with the 0 that layoutIds returns for an unknown key. These
     * values are used only in this class, as the switch labels.
     */
    private static final int LAYOUT_GAMEACTIVITYCREATEROOM = 1;
    private static final int LAYOUT_GAMEACTIVITYDIAMONDTASK = 2;
    private static final int LAYOUT_GAMEACTIVITYFPGAME = 3;
    private static final int LAYOUT_GAMEACTIVITYJOINGAMEAPPLY = 4;
    private static final int LAYOUT_GAMEACTIVITYMATCHING = 5;
    private static final int LAYOUT_GAMEACTIVITYOFFLINE = 6;
    private static final int LAYOUT_GAMEACTIVITYONLINE = 7;
    private static final int LAYOUT_GAMEACTIVITYREPORT = 8;
    private static final int LAYOUT_GAMEACTIVITYSEARCHROOM = 9;
    private static final int LAYOUT_GAMEFRAGMENTCHATFUNC = 10;
    private static final int LAYOUT_GAMEFRAGMENTCREATEROOM = 11;
    private static final int LAYOUT_GAMEFRAGMENTINDEX = 12;
    private static final int LAYOUT_GAMEFRAGMENTITEMGAMEVP = 13;
    private static final int LAYOUT_GAMEFRAGMENTROOMCHAT = 14;
    private static final int LAYOUT_GAMEFRAGMENTSEARCHROOM = 15;
    private static final int LAYOUT_GAMELAYOUTONLINEHEADER = 16;

    /**
     * Maps a layout resource id to a local number. The capacity of 16 matches the sixteen entries
     * put in the static block. A lookup of an unregistered id returns SparseIntArray's default of
     * 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(16);


    static {
        // Each resource id is paired with the constant of the same layout name, and the switch
        // below depends on this pairing. A layout added here also needs a constant, a case and a
        // GameLayoutIdMap entry.
        layoutIds.put(R.layout.game_activity_create_room, LAYOUT_GAMEACTIVITYCREATEROOM);
        layoutIds.put(R.layout.game_activity_diamond_task, LAYOUT_GAMEACTIVITYDIAMONDTASK);
        layoutIds.put(R.layout.game_activity_fp_game, LAYOUT_GAMEACTIVITYFPGAME);
        layoutIds.put(R.layout.game_activity_join_game_apply, LAYOUT_GAMEACTIVITYJOINGAMEAPPLY);
        layoutIds.put(R.layout.game_activity_matching, LAYOUT_GAMEACTIVITYMATCHING);
        layoutIds.put(R.layout.game_activity_offline, LAYOUT_GAMEACTIVITYOFFLINE);
        layoutIds.put(R.layout.game_activity_online, LAYOUT_GAMEACTIVITYONLINE);
        layoutIds.put(R.layout.game_activity_report, LAYOUT_GAMEACTIVITYREPORT);
        layoutIds.put(R.layout.game_activity_search_room, LAYOUT_GAMEACTIVITYSEARCHROOM);
        layoutIds.put(R.layout.game_fragment_chat_func, LAYOUT_GAMEFRAGMENTCHATFUNC);
        layoutIds.put(R.layout.game_fragment_create_room, LAYOUT_GAMEFRAGMENTCREATEROOM);
        layoutIds.put(R.layout.game_fragment_index, LAYOUT_GAMEFRAGMENTINDEX);
        layoutIds.put(R.layout.game_fragment_item_game_vp, LAYOUT_GAMEFRAGMENTITEMGAMEVP);
        layoutIds.put(R.layout.game_fragment_room_chat, LAYOUT_GAMEFRAGMENTROOMCHAT);
        layoutIds.put(R.layout.game_fragment_search_room, LAYOUT_GAMEFRAGMENTSEARCHROOM);
        layoutIds.put(R.layout.game_layout_online_header, LAYOUT_GAMELAYOUTONLINEHEADER);
    }

    /**
     * These four mappers cover layouts defined in other modules and the library's own base
     * adapters. This mapper itself answers only for the sixteen layouts registered above.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
        result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
        result.add(new com.garlelio.zxpa.tencent_im.ChatDataBinderMapper());
        return result;
    }

    /**
     * Builds the binding for a single root view, or returns null when layoutId is not one of this
     * module's layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0, which fails the id > 0 test and falls through to return
        // null.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // The tag on the root view decides whether the view really comes from the expected
            // layout. A view with no tag is rejected outright instead of being treated as unknown.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same rule: the tag must be exactly "layout/<layout name>_0",
            // otherwise an IllegalArgumentException is thrown with the tag that was received. For
            // example, R.layout.game_activity_report maps to 8, and its tag must be
            // "layout/game_activity_report_0", which then yields a ReportBinding.
            switch (id) {
                case LAYOUT_GAMEACTIVITYCREATEROOM: {
                    // The string literal comes first, so equals is safe even if tag were not a
                    // String.
                    if ("layout/game_activity_create_room_0".equals(tag)) {
                        // The binding class used for each layout is fixed by this switch, and its
                        // name need not match the layout's name.
                        return new MainFrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_create_room is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYDIAMONDTASK: {
                    if ("layout/game_activity_diamond_task_0".equals(tag)) {
                        return new TaskListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_diamond_task is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYFPGAME: {
                    if ("layout/game_activity_fp_game_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_fp_game is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYJOINGAMEAPPLY: {
                    if ("layout/game_activity_join_game_apply_0".equals(tag)) {
                        return new RefreshListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_join_game_apply is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYMATCHING: {
                    if ("layout/game_activity_matching_0".equals(tag)) {
                        return new LoadingCancelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_matching is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYOFFLINE: {
                    if ("layout/game_activity_offline_0".equals(tag)) {
                        return new OfflineGameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_offline is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYONLINE: {
                    if ("layout/game_activity_online_0".equals(tag)) {
                        return new RoomChatBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_online is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYREPORT: {
                    if ("layout/game_activity_report_0".equals(tag)) {
                        return new ReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_report is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEACTIVITYSEARCHROOM: {
                    if ("layout/game_activity_search_room_0".equals(tag)) {
                        return new BackTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity_search_room is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTCHATFUNC: {
                    if ("layout/game_fragment_chat_func_0".equals(tag)) {
                        return new MicControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_chat_func is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTCREATEROOM: {
                    if ("layout/game_fragment_create_room_0".equals(tag)) {
                        return new CreateRoomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_create_room is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTINDEX: {
                    if ("layout/game_fragment_index_0".equals(tag)) {
                        return new GameHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_index is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTITEMGAMEVP: {
                    if ("layout/game_fragment_item_game_vp_0".equals(tag)) {
                        return new RefreshListBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_item_game_vp is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTROOMCHAT: {
                    if ("layout/game_fragment_room_chat_0".equals(tag)) {
                        return new ChatLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_room_chat is invalid. Received: " + tag);
                }
                case LAYOUT_GAMEFRAGMENTSEARCHROOM: {
                    if ("layout/game_fragment_search_room_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_fragment_search_room is invalid. Received: " + tag);
                }
                case LAYOUT_GAMELAYOUTONLINEHEADER: {
                    if ("layout/game_layout_online_header_0".equals(tag)) {
                        // This is the last case; a non-zero id that matches no case would fall out
                        // of the switch and return null.
                        return new MatchingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_layout_online_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts this mapper does not register.
        return null;
    }

    /**
     * The multi-view overload only validates its input: for a known layout it requires a tag on
     * the first view, and it returns null on every path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        // Only views[0] is checked; the tags of the other views are never read.
        if (id > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Converts a tag such as "layout/game_fragment_index_0" to R.layout.game_fragment_index. A
     * null or unregistered tag returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first use here loads GameLayoutIdMap and runs its static block, so the map is filled
        // before this lookup.
        Integer tmpVal = GameLayoutIdMap.idsByTag.get(tag);
        // Unboxing a null Integer would throw, so the null case is mapped to 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, which gives "_all"; any other id returns null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = GameBrIdMap.namesById.get(localId);
        return tmpVal;
    }

    /**
     * Kept in a nested class so the tag table is built only when getLayoutId first needs it, not
     * when the mapper class loads. The keys must match the tag strings tested in getDataBinder
     * exactly, or getLayoutId and getDataBinder will disagree about a layout.
     */
    private static class GameLayoutIdMap {

        /**
         * This holds sixteen entries, one for each layout in layoutIds.
         */
        static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(16);

        static {
            idsByTag.put("layout/game_activity_create_room_0", R.layout.game_activity_create_room);
            idsByTag.put("layout/game_activity_diamond_task_0", R.layout.game_activity_diamond_task);
            idsByTag.put("layout/game_activity_fp_game_0", R.layout.game_activity_fp_game);
            idsByTag.put("layout/game_activity_join_game_apply_0", R.layout.game_activity_join_game_apply);
            idsByTag.put("layout/game_activity_matching_0", R.layout.game_activity_matching);
            idsByTag.put("layout/game_activity_offline_0", R.layout.game_activity_offline);
            idsByTag.put("layout/game_activity_online_0", R.layout.game_activity_online);
            idsByTag.put("layout/game_activity_report_0", R.layout.game_activity_report);
            idsByTag.put("layout/game_activity_search_room_0", R.layout.game_activity_search_room);
            idsByTag.put("layout/game_fragment_chat_func_0", R.layout.game_fragment_chat_func);
            idsByTag.put("layout/game_fragment_create_room_0", R.layout.game_fragment_create_room);
            idsByTag.put("layout/game_fragment_index_0", R.layout.game_fragment_index);
            idsByTag.put("layout/game_fragment_item_game_vp_0", R.layout.game_fragment_item_game_vp);
            idsByTag.put("layout/game_fragment_room_chat_0", R.layout.game_fragment_room_chat);
            idsByTag.put("layout/game_fragment_search_room_0", R.layout.game_fragment_search_room);
            idsByTag.put("layout/game_layout_online_header_0", R.layout.game_layout_online_header);
        }
    }

    /**
     * Holds binding variable names by id. It is likewise loaded on first use, by
     * convertBrIdToString.
     */
    private static class GameBrIdMap {
        static final SparseArray<String> namesById = new SparseArray<String>(2);

        static {
            // The single entry maps id 0 to "_all".
            namesById.put(0, "_all");
        }
    }
}
