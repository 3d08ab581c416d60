/*
 * Membership product entry carried in the list of UserPaymentType. Most fields are private with
 * plain getter and setter pairs. max_desc, price_desc, discount_price_desc and discount_desc are
 * public yet also have accessors. price and discount_price_descs are public with no accessors, so
 * code must use those two fields directly.
 */
package com.model.mine.net.data;

import java.util.List;

/**
 * @Description: 会员商品项
 */
public class VipItemBean {

    /**
     * Product id; while unset it stays 0.
     */
    private int id;
    private String title;
    private int open_num;
    /**
     * Kept as a String, unlike the double price field, so it must be parsed before any arithmetic.
     */
    private String market_price;
    private String pre_title;
    private String apple_product;
    private int sortrank;
    /**
     * The three time fields are plain ints that keep whatever number is set; no conversion happens
     * here.
     */
    private int create_time;
    private int update_time;
    private int delete_time;
    /**
     * Boolean flag whose getter is named isIs_max, because the bean rule adds an is prefix to a
     * name that already starts with is.
     */
    private boolean is_max;
    private int discount_status;
    private String save_money;
    /**
     * List fields stay null until set, and their getters return the stored reference as is, so
     * callers must check for null.
     */
    private List<String> pre_time;
    private List<String> offline_qrcode;
    private String open_unit;
    private int payment_methods;
    private String agree_content;
    public String max_desc;
    public String price_desc;
    public String discount_price_desc;
    public String discount_desc;
    public List<String> discount_price_descs;
    /**
     * Numeric price with no getter or setter; it is read and written only through this public
     * field.
     */
    public double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOpen_num() {
        return open_num;
    }

    public void setOpen_num(int open_num) {
        this.open_num = open_num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPre_title() {
        return pre_title;
    }

    public void setPre_title(String pre_title) {
        this.pre_title = pre_title;
    }

    public String getApple_product() {
        return apple_product;
    }

    public void setApple_product(String apple_product) {
        this.apple_product = apple_product;
    }

    public int getSortrank() {
        return sortrank;
    }

    public void setSortrank(int sortrank) {
        this.sortrank = sortrank;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public boolean isIs_max() {
        return is_max;
    }

    public void setIs_max(boolean is_max) {
        this.is_max = is_max;
    }

    public int getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(int discount_status) {
        this.discount_status = discount_status;
    }

    public String getSave_money() {
        return save_money;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<String> getPre_time() {
        return pre_time;
    }

    /**
     * Stores the given list reference without copying; later changes the caller makes to that list
     * are visible here.
     */
    public void setPre_time(List<String> pre_time) {
        this.pre_time = pre_time;
    }

    public List<String> getOffline_qrcode() {
        return offline_qrcode;
    }

    public void setOffline_qrcode(List<String> offline_qrcode) {
        this.offline_qrcode = offline_qrcode;
    }

    public String getOpen_unit() {
        return open_unit;
    }

    public void setOpen_unit(String open_unit) {
        this.open_unit = open_unit;
    }

    public int getPayment_methods() {
        return payment_methods;
    }

    public void setPayment_methods(int payment_methods) {
        this.payment_methods = payment_methods;
    }

    public String getAgree_content() {
        return agree_content;
    }

    public void setAgree_content(String agree_content) {
        this.agree_content = agree_content;
    }

    /**
     * This field is also public, so the accessor and direct field access reach the same value.
     */
    public String getMax_desc() {
        return max_desc;
    }

    public void setMax_desc(String max_desc) {
        this.max_desc = max_desc;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getDiscount_price_desc() {
        return discount_price_desc;
    }

    public void setDiscount_price_desc(String discount_price_desc) {
        this.discount_price_desc = discount_price_desc;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    public void setDiscount_desc(String discount_desc) {
        this.discount_desc = discount_desc;
    }
}
