/*
 * Stand-in for the customer-service chat SDK (a hosted chat service that can't be had here). The
 * app opens the chat with one of its service accounts; this keeps the account asked for.
 */
package support.service.chat;

import android.content.Context;

public class CustomerService {

    private static final CustomerService INSTANCE = new CustomerService();

    private String lastAccount;

    public static CustomerService getInstance() {
        return INSTANCE;
    }

    /** Opens the chat with the service account. */
    public void openChat(Context context, String account) {
        lastAccount = account;
    }

    /** The service account of the last chat opened, or null. */
    public String lastAccount() {
        return lastAccount;
    }
}
