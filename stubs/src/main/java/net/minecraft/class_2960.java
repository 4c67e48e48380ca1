// Stand-in for Minecraft 1.16.5's Identifier.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Checks no characters, unlike Minecraft, which throws on invalid ones.
     */
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object other) { return other instanceof class_2960 && toString().equals(other.toString()); }
    public int hashCode() { return toString().hashCode(); }
}
