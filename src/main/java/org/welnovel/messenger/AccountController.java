package org.welnovel.messenger;

/**
 * One controller per account slot, made when the slot is set up.
 */
public class AccountController {

    private static final AccountController[] instances = new AccountController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static AccountController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new AccountController(num);
            }
            return instances[num];
        }
    }

    private AccountController(int account) {
        currentAccount = account;
    }
}
