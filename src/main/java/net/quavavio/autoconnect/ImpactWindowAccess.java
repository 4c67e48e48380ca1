/*
 * Single-method interface that WindowPreferences.tick casts the window to.
 */
package net.quavavio.autoconnect;

public interface ImpactWindowAccess {
    void quavavio$saveWindow();
}
