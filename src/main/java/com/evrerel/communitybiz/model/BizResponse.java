/*
 * Wraps a reply: error and message text, a Data, and PeiTime ranges.
 */
package com.evrerel.communitybiz.model;

import java.util.List;

public class BizResponse{

    public String error;
    public String message;
    public Data data;
    public List<PeiTime> yy_peitime;
}
