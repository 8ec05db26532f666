/*
 * Stand-in for the app's backend (the real server can't be had here): the person area's records,
 * user/bean_detailed (the bean records the profile opens).
 */
package backend;

final class PersonApi extends Api {

    PersonApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.add("user/bean_detailed", this::beanDetailed);
    }

    /** [user_id, page_num, page_size] The caller's bean records, newest first, one page. */
    private Reply beanDetailed(Request r) {
        Store.User u = caller(r);
        if (u == null) {
            return Reply.refuse(Codes.FAILED, MSG_LOGIN);
        }
        return Reply.ok(page(store.beanRecords(u.id), r, 10));
    }
}
