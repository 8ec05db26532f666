/*
 * Stand-in for the app's backend (the real server can't be had here): the reply codes the app
 * reads. Every reply is {"code":..,"message":..,"data":..}; code 1 is success and any other code
 * sends the app down its error path with the message.
 */
package backend;

/**
 * The codes the app's view models tell apart (grep the app for each number).
 */
public final class Codes {

    /** Success: the caller reads data. */
    public static final int OK = 1;

    /** A plain refusal: the app shows the message (CommentViewModel toasts code 0 itself). */
    public static final int FAILED = 0;

    /**
     * Not enough to pay with or not entitled: not enough diamonds (BuyGoodsViewModel,
     * RewardGiftViewModel), VIP needed (ResultViewModel posts "openVip").
     */
    public static final int NOT_ENOUGH = 496;

    /** Goods exchange refused (GoodsExchangeViewModel posts its own status). */
    public static final int EXCHANGE_REFUSED = 497;

    /** No permission in this room (RoomPlayerViewModel, game/room_player). */
    public static final int NO_ROOM_PERMISSION = 498;

    /** Wrong room password (JoinRoomViewModel). */
    public static final int WRONG_ROOM_PASSWORD = 499;

    /**
     * The user is banned from posting and commenting; the message is the stored reason
     * (CommentViewModel, ChildCommentViewModel, PublishDynamicViewModel keep it as
     * "prohibition_reason").
     */
    public static final int PROHIBITED = 500;

    private Codes() {
    }
}
