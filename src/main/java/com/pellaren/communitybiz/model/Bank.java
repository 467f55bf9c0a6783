/*
 * Serializable holder for a shop's payout account: the account type, number and holder name.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Bank implements Serializable{
    public String account_type;

    public String shop_id;

    public String account_number;

    public String account_name;
}
