package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

/** Stand-in for Fabric API's ResourceManagerHelper, for server data, the one resource type of the stand-in. */
public class ResourceManagerHelper {
    private static final ResourceManagerHelper SERVER_DATA = new ResourceManagerHelper();

    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    /**
     * Ignores its type, unlike Fabric API, which keeps one helper per resource type.
     */
    public static ResourceManagerHelper get(class_3264 type) {
        return SERVER_DATA;
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        listeners.add(listener);
    }

    public void reload(class_3300 manager) {
        listeners.forEach(listener -> listener.method_14491(manager));
    }
}
