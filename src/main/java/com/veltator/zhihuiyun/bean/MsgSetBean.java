/*
 * Holds the push-settings response as a tree. The wrapper carries a status code, a message and one
 * Result, and Result holds two lists of groups, real-time and scheduled. Each group names its
 * business and lists its items; an item is a message type id, a name, a description and a
 * subscribed flag. The two branches use separate but identically shaped classes, so code that
 * walks both must handle each type on its own.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 消息推送设置 (api/Message/MySetting): the real-time and the scheduled subscriptions, each grouped
 * by business. PushActivity posts the same Result back (api/Message/UpdateSetting) after writing
 * the user's choices into it.
 */
public class MsgSetBean {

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
     * Either list stays null if it was never set, because nothing here fills in an empty list.
     */
    public static class ResultBean {

        /**
         * The lists keep the order in which they are set; nothing here sorts them or removes
         * duplicate groups.
         */
        private List<RealTimeSubscribesBean> RealTimeSubscribes;//实时推送
        private List<RegularSubscribesBean> RegularSubscribes;//定时推送

        public List<RealTimeSubscribesBean> getRealTimeSubscribes() {
            return RealTimeSubscribes;
        }

        public void setRealTimeSubscribes(List<RealTimeSubscribesBean> RealTimeSubscribes) {
            this.RealTimeSubscribes = RealTimeSubscribes;
        }

        public List<RegularSubscribesBean> getRegularSubscribes() {
            return RegularSubscribes;
        }

        public void setRegularSubscribes(List<RegularSubscribesBean> RegularSubscribes) {
            this.RegularSubscribes = RegularSubscribes;
        }

        /**
         * A real-time group: every item in Items belongs to the Business named here. Flattening an
         * item into a row therefore needs this group's business carried along with it.
         */
        public static class RealTimeSubscribesBean {

            private String Business;//业务
            private List<ItemsBean> Items;

            public String getBusiness() {
                return Business;
            }

            public void setBusiness(String Business) {
                this.Business = Business;
            }

            public List<ItemsBean> getItems() {
                return Items;
            }

            public void setItems(List<ItemsBean> Items) {
                this.Items = Items;
            }

            /**
             * Has the same four fields as ItemsBeanX but is a distinct type, so a value of one
             * cannot go into the other's list.
             */
            public static class ItemsBean {

                private String TypeID;//消息类型ID
                private String TypeName;//消息类型
                private String Descrption;//说明
                private boolean IsSubscribed;//是否订阅

                public String getTypeID() {
                    return TypeID;
                }

                public void setTypeID(String TypeID) {
                    this.TypeID = TypeID;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public String getDescrption() {
                    return Descrption;
                }

                public void setDescrption(String Descrption) {
                    this.Descrption = Descrption;
                }

                /**
                 * The getter is the is-prefix followed by the field name IsSubscribed, which is
                 * why "is" appears twice.
                 */
                public boolean isIsSubscribed() {
                    return IsSubscribed;
                }

                /**
                 * Setting this changes the item inside this same Result tree, so the tree itself
                 * then carries the user's choice.
                 */
                public void setIsSubscribed(boolean IsSubscribed) {
                    this.IsSubscribed = IsSubscribed;
                }
            }
        }

        /**
         * A scheduled group, shaped like RealTimeSubscribesBean but holding ItemsBeanX items.
         */
        public static class RegularSubscribesBean {

            private String Business;//业务
            private List<ItemsBeanX> Items;

            public String getBusiness() {
                return Business;
            }

            public void setBusiness(String Business) {
                this.Business = Business;
            }

            public List<ItemsBeanX> getItems() {
                return Items;
            }

            public void setItems(List<ItemsBeanX> Items) {
                this.Items = Items;
            }

            /**
             * A scheduled item; its TypeID links it to a message type in the same way as in
             * ItemsBean.
             */
            public static class ItemsBeanX {

                private String TypeID;//消息类型ID
                private String TypeName;//消息类型
                private String Descrption;//说明（推送时间）
                private boolean IsSubscribed;//是否订阅

                public String getTypeID() {
                    return TypeID;
                }

                public void setTypeID(String TypeID) {
                    this.TypeID = TypeID;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public String getDescrption() {
                    return Descrption;
                }

                public void setDescrption(String Descrption) {
                    this.Descrption = Descrption;
                }

                public boolean isIsSubscribed() {
                    return IsSubscribed;
                }

                public void setIsSubscribed(boolean IsSubscribed) {
                    this.IsSubscribed = IsSubscribed;
                }
            }
        }
    }
}
