/*
 * Holds Data.maidan's settings as text, plus config, a list of Config pairs. Sample values include
 * "-1" and "-11", so parse them as signed numbers.
 */
package com.evrerel.communitybiz.model;

import java.io.Serializable;
import java.util.List;

public class MaiDan implements Serializable{


    /**
     * shop_id : 59
     * orders : -11
     * type : -1
     * max_youhui : -1
     * discount : 100.00
     * config : [{"m":"2","d":"90"},{"m":"3","d":"82"},{"m":"4","d":"65"}]
     */

    public String shop_id;
    public String orders;
    public String type;
    public String max_youhui;
    public String discount;
    public List<Config> config;
}
