/* Stand-in for Tencent IM 4.x (see TIMElem): the users' profiles, read from the IM cloud (ImCloud). */
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The user's profile, or null when the server registered none. */
    public TIMUserProfile queryUserProfile(String identifier) {
        return ImCloud.get().profile(identifier);
    }
}
