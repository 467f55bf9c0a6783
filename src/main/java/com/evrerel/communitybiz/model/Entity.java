package com.evrerel.communitybiz.model;

/**
 * A label in a grid of choices and whether it is chosen (the business-hours slots).
 */
public class Entity {

    public String name;
    private boolean selected;

    public Entity(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
