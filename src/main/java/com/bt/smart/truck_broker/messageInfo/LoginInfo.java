/*
 * Response wrapper that nests data, then registerDriver, then an int checkface, next to an ok flag
 * and a message. Each level is null until its setter is called.
 */
package com.bt.smart.truck_broker.messageInfo;

public class LoginInfo {
    private DataBean data;
    private String message;
    private boolean ok;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public static class DataBean {
        private RegisterDriverBean registerDriver;

        public RegisterDriverBean getRegisterDriver() {
            return registerDriver;
        }

        public void setRegisterDriver(RegisterDriverBean registerDriver) {
            this.registerDriver = registerDriver;
        }

        public static class RegisterDriverBean {
            /**
             * A primitive int, so it reads 0 when never set. Reaching it through
             * getData().getRegisterDriver().getCheckface() throws NullPointerException if either
             * outer level is null.
             */
            private int checkface;

            public int getCheckface() {
                return checkface;
            }

            public void setCheckface(int checkface) {
                this.checkface = checkface;
            }
        }
    }
}
