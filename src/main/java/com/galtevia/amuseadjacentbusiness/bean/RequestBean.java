/*
 * Collects the parameters of one backend command: a caller creates a bean, sets cmd and the fields
 * that command needs, and turns it into the JSON text passed as the data field of
 * RetrofitUtil.MapApi.getData. The constructor stamps the stored uid, which has no setter, so the
 * logged-in shop goes with every command. All values are strings except replenishIdArr, which
 * becomes a JSON array; numbers such as pages and amounts travel as text.
 */
package com.galtevia.amuseadjacentbusiness.bean;

import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;

/**
 * Body of every backend command, sent as JSON in the form field data. Unset fields are left out.
 */
public class RequestBean {
    // command and the logged-in shop
    private String cmd;
    /**
     * Set only in the constructor; to send another uid, the stored value must change before the
     * bean is built.
     */
    private String uid;
    // login, password and the SMS code of a reset
    private String phone;
    private String password;
    private String token;
    /**
     * The SMS code of a reset, unrelated to the status code of BaseResultBean.
     */
    private String code;
    // paging and filters
    private String nowPage;
    private String pageCount;
    private String type;
    private String orderType;
    private String orderNum;
    private String categoryId;
    private String state;
    private String content;
    private String month;
    // orders, goods and restocking
    private String message;
    private String goodsId;
    private String count;
    private String replenishId;
    /**
     * The only array field; it becomes a JSON array of strings.
     */
    private String[] replenishIdArr;
    private String supplementId;
    // profile and shop details
    private String image;
    private String shopname;
    private String shopphone;
    private String shoptime1;
    private String shoptime2;
    // cards and withdrawal
    private String cardId;
    private String cardName;
    private String cardNum;
    private String cardUsername;
    private String amount;

    /**
     * uid is read when the bean is built, not when it is sent, so a bean built before login keeps
     * the earlier value; the fallback passed to SpUtil is "", not null.
     */
    public RequestBean() {
        // Every command tells the backend which shop is logged in.
        uid = (String) SpUtil.get(Contants.UID, "");
    }

    /**
     * Fields have setters only; the JSON is made from the fields themselves.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setReplenishId(String replenishId) {
        this.replenishId = replenishId;
    }

    public void setReplenishIdArr(String[] replenishIdArr) {
        this.replenishIdArr = replenishIdArr;
    }

    public void setSupplementId(String supplementId) {
        this.supplementId = supplementId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShopphone(String shopphone) {
        this.shopphone = shopphone;
    }

    public void setShoptime1(String shoptime1) {
        this.shoptime1 = shoptime1;
    }

    public void setShoptime2(String shoptime2) {
        this.shoptime2 = shoptime2;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardUsername(String cardUsername) {
        this.cardUsername = cardUsername;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
