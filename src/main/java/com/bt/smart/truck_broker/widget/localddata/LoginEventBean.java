package com.bt.smart.truck_broker.widget.localddata;

/**
 * EventBus message between screens. loginStatus is the code of what happened (0 logged in, 1
 * logged out, 40-48 deep links, 104 phone changed ...); each subscriber reacts only to its codes.
 */
public class LoginEventBean {

    private int loginStatus;

    public LoginEventBean(byte loginStatus) {
        this.loginStatus = loginStatus;
    }

    public LoginEventBean(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getLoginStatus() {
        return loginStatus;
    }
}
