package com.selvara.gome.gmine.entity;

/**
 * One entry of the mine tab's menus: its title, its icon (a drawable resource) and the type the
 * tab's click handler switches on.
 */
public class MineMenuModel {
    private String title;
    private int icon;
    public int type;

    public MineMenuModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public MineMenuModel(String title, int icon, int type) {
        this(title, icon);
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
