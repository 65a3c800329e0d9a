/*
 * Holds the decoded reply of any backend command: RetrofitUtil's Gson converter fills the fields
 * whose names match the JSON keys, NetObserver reads code and message to choose success or
 * failure, and screens read the rest through getters. One flat class serves every command, so in
 * any one reply most fields stay null, and a missing totalPage reads as 0. DataListBean is a row
 * of dataList or orderCommodity, GoodsListBean sits one level further inside a row, and ObjectInfo
 * is the single object under obiect. The nested classes are Serializable like the outer one, so a
 * whole reply or a single row can go into an intent extra.
 */
package com.galtevia.amuseadjacentbusiness.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of every backend command. JSON names are the field names; a command fills only what its
 * screen reads. Travels in intents, so it and its parts are Serializable.
 */
public class BaseResultBean implements Serializable {
    // status: code "200" is success, otherwise message says why
    private String code;
    /**
     * NetObserver passes message to onFail whenever code is anything but the exact string "200", a
     * missing code included; if the reply also lacks message, onFail receives null.
     */
    private String message;
    // login
    private String uid;
    // lists
    private int totalPage;
    /**
     * When a reply carries no list, dataList stays null rather than empty;
     * AddBankActivity.setResult, for one, checks its list for null before looping.
     */
    private ArrayList<DataListBean> dataList;
    /**
     * Set only by replies that carry this object; for other commands it stays null.
     */
    private ObjectInfo obiect;
    // pending order counts
    private String freshNum;
    /**
     * These counts, like every number here except totalPage, are kept as the text of the reply;
     * nothing in this class parses them.
     */
    private String clothsNum;
    // goods counts of the three shop types
    private String supernum;
    private String newnum;
    private String clothesnum;
    // reviews, wallet, version
    private String shopStar;
    /**
     * The wallet balance of the whole reply; DataListBean and ObjectInfo each have their own
     * balance field, and which one is filled depends on the command.
     */
    private String balance;
    private String versionName;
    private String updataAddress;
    // one order (message is the buyer's remark there)
    private String orderNum;
    private String orderType;
    private String orderState;
    private String username;
    private String userPhone;
    private String city;
    private String address;
    /**
     * The prices of one order stay strings exactly as sent; any sum or difference between them is
     * left to the reader.
     */
    private String oderAllPrice;
    private String securitiesPrice;
    private String oderPayPrice;
    /**
     * Lines of a single order are DataListBean rows read through its commodity getters, while an
     * order inside a list holds its lines as GoodsListBean; both types carry the same four
     * commodity fields.
     */
    private ArrayList<DataListBean> orderCommodity;
    /**
     * The time fields below hold whatever text the reply carries and are null when absent; none of
     * them is parsed here.
     */
    private String adtime;
    private String payType;
    private String payTime;
    private String sendTime;
    private String getTime;
    private String cleanTime;
    private String endTime;
    private String refundTime;
    private String refundShenTime;
    private String shopmessage;

    /**
     * Getters return the stored objects, not copies, so changing a returned list changes the list
     * held by this reply.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ArrayList<DataListBean> getDataList() {
        return dataList;
    }

    public ObjectInfo getObiect() {
        return obiect;
    }

    public String getFreshNum() {
        return freshNum;
    }

    public String getClothsNum() {
        return clothsNum;
    }

    public String getSupernum() {
        return supernum;
    }

    public String getNewnum() {
        return newnum;
    }

    public String getClothesnum() {
        return clothesnum;
    }

    public String getShopStar() {
        return shopStar;
    }

    public String getBalance() {
        return balance;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdataAddress() {
        return updataAddress;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getOderAllPrice() {
        return oderAllPrice;
    }

    public String getSecuritiesPrice() {
        return securitiesPrice;
    }

    public String getOderPayPrice() {
        return oderPayPrice;
    }

    public ArrayList<DataListBean> getOrderCommodity() {
        return orderCommodity;
    }

    public String getAdtime() {
        return adtime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundShenTime() {
        return refundShenTime;
    }

    public String getShopmessage() {
        return shopmessage;
    }

    /**
     * One row of a list: an order, an order line, a category, goods, a message, a bill, a help
     * topic, a card, a bank or a review.
     */
    public static class DataListBean implements Serializable {
        // orders
        private String orderNum;
        private String orderState;
        private String userName;
        private String userPhone;
        private String userAddress;
        private String oderPayPrice;
        /**
         * Lines of an order in a list reply; each GoodsListBean here uses only its commodity
         * fields.
         */
        private ArrayList<GoodsListBean> orderCommodity;
        // lines of one order
        private String commodityPic;
        private String commodityTitle;
        private String commodityPrice;
        private String commodityBuyNum;
        // categories
        private String firstCategoryId;
        private String firstCategoryName;
        /**
         * Second-level categories under this first-level one; each GoodsListBean here uses only
         * its secondCategory fields.
         */
        private ArrayList<GoodsListBean> secondList;
        // goods, restock bill and restock records
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsPrice;
        private String goodsCuprice;
        private String goodsSallnum;
        private String goodsStock;
        /**
         * goodsNum is the one field in these beans with a setter, so a screen can change it on a
         * row it already holds; every other field is written only when a reply is parsed.
         */
        private String goodsNum;
        /**
         * RequestBean has fields of the same names, replenishId, replenishIdArr and supplementId,
         * through which these ids can be sent back with a command.
         */
        private String replenishId;
        private String supplementId;
        private String supplementNum;
        private String supplementTime;
        // messages
        private String messageTitle;
        private String messageTime;
        private String messageContent;
        // bills and help topics
        private String title;
        private String time;
        private String money;
        /**
         * Balance of a bill row, separate from the reply-level and profile balances.
         */
        private String balance;
        private String content;
        // bank cards and banks
        private String cardId;
        /**
         * AddBankActivity looks cardName up among the bankName values of the bank list, so a
         * card's bank is preselected only when cardName equals a bank name exactly.
         */
        private String cardName;
        private String cardNum;
        private String cardUsername;
        /**
         * AddBankActivity adds each row's bankName to its spinner after the prompt entry, in list
         * order.
         */
        private String bankName;
        // reviews
        private String commentIcon;
        private String commentName;
        private String commentContent;
        private String commentTime;
        private String commentStar;

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getOderPayPrice() {
            return oderPayPrice;
        }

        public ArrayList<GoodsListBean> getOrderCommodity() {
            return orderCommodity;
        }

        public String getCommodityPic() {
            return commodityPic;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public String getCommodityBuyNum() {
            return commodityBuyNum;
        }

        public String getFirstCategoryId() {
            return firstCategoryId;
        }

        public String getFirstCategoryName() {
            return firstCategoryName;
        }

        public ArrayList<GoodsListBean> getSecondList() {
            return secondList;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsCuprice() {
            return goodsCuprice;
        }

        public String getGoodsSallnum() {
            return goodsSallnum;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        /**
         * Replaces the value that came from the reply; the change lives only in this object.
         */
        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getReplenishId() {
            return replenishId;
        }

        public String getSupplementId() {
            return supplementId;
        }

        public String getSupplementNum() {
            return supplementNum;
        }

        public String getSupplementTime() {
            return supplementTime;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public String getBalance() {
            return balance;
        }

        public String getContent() {
            return content;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardUsername() {
            return cardUsername;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCommentIcon() {
            return commentIcon;
        }

        public String getCommentName() {
            return commentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentStar() {
            return commentStar;
        }

        /**
         * An order line inside an order row, or a second-level category inside a category.
         */
        public static class GoodsListBean implements Serializable {
            // order lines
            private String commodityPic;
            private String commodityTitle;
            private String commodityPrice;
            private String commodityBuyNum;
            // second-level categories
            private String secondCategoryId;
            private String secondCategoryName;

            public String getCommodityPic() {
                return commodityPic;
            }

            public String getCommodityTitle() {
                return commodityTitle;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public String getCommodityBuyNum() {
                return commodityBuyNum;
            }

            public String getSecondCategoryId() {
                return secondCategoryId;
            }

            public String getSecondCategoryName() {
                return secondCategoryName;
            }
        }
    }

    /**
     * The shop's profile (shopUserinfo) or its details for one shop type (communityShopDetail).
     */
    public static class ObjectInfo implements Serializable {
        // profile and today's figures
        private String icon;
        private String nickname;
        private String loginname;
        private String address;
        private String dayordernum;
        private String dayordermoney;
        private String accountmoney;
        private String messagenum;
        /**
         * The profile's balance, separate from BaseResultBean.getBalance and from a bill row's
         * balance.
         */
        private String balance;
        // shop details of one shop type
        private String shopname;
        private String shopphone;
        /**
         * shopname, shopphone, shoptime1 and shoptime2 have same-named fields in RequestBean, so
         * the details shown from here can be sent back under the same names.
         */
        private String shoptime1;
        private String shoptime2;

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getAddress() {
            return address;
        }

        public String getDayordernum() {
            return dayordernum;
        }

        public String getDayordermoney() {
            return dayordermoney;
        }

        public String getAccountmoney() {
            return accountmoney;
        }

        public String getMessagenum() {
            return messagenum;
        }

        public String getBalance() {
            return balance;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopphone() {
            return shopphone;
        }

        public String getShoptime1() {
            return shoptime1;
        }

        public String getShoptime2() {
            return shoptime2;
        }
    }
}
