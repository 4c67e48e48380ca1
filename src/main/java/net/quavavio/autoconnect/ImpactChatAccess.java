/*
 * Single-method interface for deleting an entry by string id.
 */
package net.quavavio.autoconnect;

public interface ImpactChatAccess {
    void quavavio$delete(String id);
}
