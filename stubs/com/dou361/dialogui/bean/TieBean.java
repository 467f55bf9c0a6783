// Stand-in for com.dou361.dialogui.bean.TieBean (DialogUI library): one choice of a bottom sheet.
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
