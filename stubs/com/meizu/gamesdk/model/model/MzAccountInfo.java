// Plain stand-in for the game centre's signed-in account.
package com.meizu.gamesdk.model.model;

public class MzAccountInfo {
    private final String name;
    private final String uid;

    public MzAccountInfo(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
