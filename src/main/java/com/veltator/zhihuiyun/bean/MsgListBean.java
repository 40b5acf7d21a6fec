/*
 * Carries a status code, a text message and a list of message types, each with an id, a display
 * name and an unread count. The class only stores these values and hands them back.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 消息类型列表 (api/Message/MyMessages): one entry per message type the user receives, with its
 * unread count.
 */
public class MsgListBean {

    private List<ResultBean> Result;
    private int StatusCode;
    private String Message;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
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
     * Unlike the message entries of MsgAnyTypeListBean, this type is not Parcelable and has no
     * explicit constructor.
     */
    public static class ResultBean {

        private String TypeID;//消息类型ID
        private String MessageType;//消息类型名称
        /**
         * Unread count as received. It stays 0 when never set, and nothing here stops it from
         * being negative.
         */
        private int UnRead;//未读数量

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getMessageType() {
            return MessageType;
        }

        public void setMessageType(String MessageType) {
            this.MessageType = MessageType;
        }

        public int getUnRead() {
            return UnRead;
        }

        public void setUnRead(int UnRead) {
            this.UnRead = UnRead;
        }
    }
}
