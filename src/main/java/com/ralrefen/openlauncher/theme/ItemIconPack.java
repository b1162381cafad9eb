package com.ralrefen.openlauncher.theme;

/**
 * An icon pack offered in the settings' list: its label and its app's package.
 */
public class ItemIconPack {
    private final String name;
    private final String packageName;

    /**
     * Both values are fixed once made. The package names the app that carries the pack.
     */
    public ItemIconPack(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
