/*
 * Serializable settings record holding type, discount, max_youhui and orders values plus a list of
 * Config pairs.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class MaiDan implements Serializable{
    public String type;

    public String shop_id;

    public String max_youhui;

    public String discount;

    public String orders;

    public List<Config> config;

}
