/*
 * Immutable counts of seconds, blocks and kills, each clamped to zero or more, plus a shared
 * volatile latest instance.
 */
package net.quavavio.autoconnect;

public final class LifeSummary {
    public static volatile LifeSummary latest;

    public final int seconds;
    public final int blocks;
    public final int kills;

    public LifeSummary(int seconds, int blocks, int kills) {
        this.seconds = Math.max(0, seconds);
        this.blocks = Math.max(0, blocks);
        this.kills = Math.max(0, kills);
    }
}
