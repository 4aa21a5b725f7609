package com.draromex.utillib.entity;

/**
 * One runtime permission to ask for, with the name and the reason shown to the user before the
 * system asks.
 */
public class MyPermission {
    public final String permission;
    public final String name;
    public final String description;

    public MyPermission(String permission, String name, String description) {
        this.permission = permission;
        this.name = name;
        this.description = description;
    }
}
