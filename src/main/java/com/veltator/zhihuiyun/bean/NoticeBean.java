/*
 * Holds a response made of an int status code, a message string and a list of notice entries,
 * where each entry carries text fields and one read flag. Every accessor only reads or writes its
 * own field. Nothing is validated, copied or defaulted beyond Java's own starting values of 0,
 * false and null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class NoticeBean {

    private int StatusCode;
    private String Message;
    /**
     * Stored by reference: setResult keeps the caller's list and getResult returns that same list,
     * so later changes on either side show through. It stays null until it is set.
     */
    private List<ResultBean> Result;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String MsgId;
        private String Title;
        private String Content;
        private String MsgType;
        private String Preview;
        private String PublisTime;
        /**
         * The getter for this boolean is named getIsRead rather than the isIsRead form. The flag
         * reads false until setIsRead is called.
         */
        private boolean IsRead;

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getPreview() {
            return Preview;
        }

        public void setPreview(String Preview) {
            this.Preview = Preview;
        }
        public String getPublisTime() {
            return PublisTime;
        }

        public void setPublisTime(String PublisTime) {
            this.PublisTime = PublisTime;
        }

        public boolean getIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }
    }
}
