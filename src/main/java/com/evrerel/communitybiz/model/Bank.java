/*
 * Holds one bank account as four text fields. Data.my_bank holds it, while Data.bank_list holds
 * plain strings.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;

public class Bank implements Serializable{

    /**
     * account_name : eeee
     * account_number : 1231
     * account_type : 建设银行
     * shop_id : 56
     */

    public String account_name;
    public String account_number;
    public String account_type;
    public String shop_id;
}
