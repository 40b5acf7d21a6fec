/*
 * Holds the login reply: a status code, a message and a nested result of four strings, the user
 * id, lock id, device id and token. They are stored and returned as given, with no checks or
 * parsing.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Reply of Auth/LoginInternal: the token and ids that HttpManager sends as headers on every request.
 */
public class GetTokenBean {

    /**
     * Null until set, and the four ids live only inside it, so reading any of them needs a
     * non-null Result.
     */
    private ResultBean Result;
    private int StatusCode;
    private String Message;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The four string fields default to null, so any one that is never set makes its getter return
     * null rather than an empty string.
     */
    public static class ResultBean {
        private String UserID;
        private String LockId;
        private String DevId;
        /**
         * Returned exactly as stored; no prefix, trimming or formatting is added here.
         */
        private String Token;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getLockId() {
            return LockId;
        }

        public void setLockId(String LockId) {
            this.LockId = LockId;
        }

        public String getDevId() {
            return DevId;
        }

        public void setDevId(String DevId) {
            this.DevId = DevId;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
