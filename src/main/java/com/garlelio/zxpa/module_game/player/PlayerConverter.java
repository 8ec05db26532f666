/*
 * Turns room player records from the server into the list models used by the room screen and the
 * report feature.
 */
package com.garlelio.zxpa.module_game.player;

import android.text.TextUtils;

import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_game.bean.ReportUserBean;
import com.garlelio.zxpa.module_game.online.room.RoomPlayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerConverter {

    public static List<RoomPlayer> toRoomPlayers(
            List<RoomInfoBean.PlayersBean> players,
            final String roomMasterId) {
        // A null player list gives an empty list, not null.
        List<RoomPlayer> list = new ArrayList<>();
        if (players == null) return list;

        for (RoomInfoBean.PlayersBean p : players) {

            RoomPlayer rp = new RoomPlayer();
            rp.setPlayerId(p.getUser_id());
            rp.setNickname(p.getUser_name());
            rp.setHeadUrl(p.getUser_avatar_url());
            rp.setHangerUrl(p.getPhoto_frame());
            // Team comes from the VIP flag, and ready is true only for the player whose id equals
            // roomMasterId; every converted slot is marked non-empty.
            rp.setTeam(p.getIs_vip());
            rp.setReady(TextUtils.equals(
                    p.getUser_id(), roomMasterId));
            rp.setEmpty(false);
            list.add(rp);
        }
        return list;
    }

    public static List<ReportUserBean> toReportUsers(List<RoomInfoBean.PlayersBean> roomInfoBean) {
        // Unlike toRoomPlayers, a null input returns null here. The current session user is left
        // out, so with players A, B and self the result holds only A and B.
        if (roomInfoBean == null) return null;
        List<ReportUserBean> list = new ArrayList<>();
        for (int i = 0; i < roomInfoBean.size(); i++) {
            if (!roomInfoBean.get(i).getUser_id().equals(UserSession.getUserId())) {
                ReportUserBean bean = new ReportUserBean();
                bean.setUserId(roomInfoBean.get(i).getUser_id());
                bean.setUserName(roomInfoBean.get(i).getUser_name());
                list.add(bean);
            }
        }
        return list;
    }
}
