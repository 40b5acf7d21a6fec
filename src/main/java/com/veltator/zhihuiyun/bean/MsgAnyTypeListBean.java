/*
 * Holds one list response: a status code, a text message and a list of messages, each message
 * carrying its id, type, title, preview, content, publish time and read flag. Only the inner
 * message type is Parcelable, so a single message can be handed between components while the
 * wrapper cannot. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.veltator.zhihuiyun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 消息列表 (api/Message/MessageOf for one type, api/Message/LastOne for the newest message).
 * A message travels to MsgDetailActivity as a Parcelable extra.
 */
public class MsgAnyTypeListBean {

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

    public static class ResultBean implements Parcelable {

        private String MsgId;//消息ID
        private String MsgType;//消息类型ID
        private String Title;//标题
        private String Preview;//摘要
        /**
         * The message's fields as a JSON object text (key -> value), shown by MsgDetailActivity
         * one row per key.
         */
        private String Content;
        private String PublisTime;//发布时间
        private boolean IsRead;//是否已读

        /**
         * Kept beside the Parcel constructor so a message can also be made empty and then filled
         * through its setters.
         */
        public ResultBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
         * reordering a field on only one side would shift every later value into the wrong field.
         */
        protected ResultBean(Parcel in) {
            MsgId = in.readString();
            MsgType = in.readString();
            Title = in.readString();
            Preview = in.readString();
            Content = in.readString();
            PublisTime = in.readString();
            IsRead = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild a message from a
         * Parcel. newArray only sizes an empty array for typed array reads.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the message holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(MsgId);
            dest.writeString(MsgType);
            dest.writeString(Title);
            dest.writeString(Preview);
            dest.writeString(Content);
            dest.writeString(PublisTime);
            // The read flag is written as a byte, 1 for true and 0 for false, and is read back as
            // true for any nonzero byte.
            dest.writeByte((byte) (IsRead ? 1 : 0));
        }

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPreview() {
            return Preview;
        }

        public void setPreview(String Preview) {
            this.Preview = Preview;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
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
    }
}
