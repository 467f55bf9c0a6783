/*
 * Serializable statistic point made of a name, a time label and a num value.
 */
package com.pellaren.communitybiz.model;

import java.io.Serializable;

public class ProcutItems implements Serializable {
    public String num;

    public String name;

    public String time;
}
