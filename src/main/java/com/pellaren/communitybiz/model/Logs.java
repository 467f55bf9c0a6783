/*
 * Serializable entry of a money log: an amount, day, intro text, ids, admin value and timestamp,
 * all as strings.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class Logs implements Serializable{
    public String clientip;

    public String money;

    public String day;

    public String intro;

    public String log_id;

    public String shop_id;

    public String admin;

    public String dateline;
}
