/*
 * Holds a game role's level and game user id as plain strings with getters and setters; plugins
 * receive it through gameStarted.
 */
package com.obvanix.sdk.channel.platform.bean;

/**
 * 游戏角色信息
 */
public class ChannelGameInfo {

    private String roleLevel;
    private String gameUid;

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getGameUid() {
        return gameUid;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }
}
