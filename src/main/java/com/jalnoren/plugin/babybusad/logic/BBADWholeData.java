/*
 * Mutable holder for the current cached ad of each of the three types. Each slot starts as null,
 * is filled by a detail response and is reset to null by cleanup.
 */
package com.jalnoren.plugin.babybusad.logic;

/**
 * 描述：广告系统的整体数据
 */
public class BBADWholeData {
    private BBADUnitData startup; // 开屏
    private BBADUnitData shutdown; // 暂停
    private BBADUnitData infix; // 插屏

    public BBADUnitData getStartup() {
        return startup;
    }

    public void setStartup(BBADUnitData startup) {
        this.startup = startup;
    }

    public BBADUnitData getShutdown() {
        return shutdown;
    }

    public void setShutdown(BBADUnitData shutdown) {
        this.shutdown = shutdown;
    }

    public BBADUnitData getInfix() {
        return infix;
    }

    public void setInfix(BBADUnitData infix) {
        this.infix = infix;
    }
}
