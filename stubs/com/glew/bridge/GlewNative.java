package com.glew.bridge;

/**
 * Stand-in for the Glew native-library loader. The real one loads its .so and registers the natives
 * of the class that names its id; that library is not shipped, so setup is a plain no-op and the
 * callers' class initialisers run on. The callers name the one setup call three ways.
 */
public final class GlewNative {

    private GlewNative() {
    }

    public static void init(int classId) {
    }

    public static void load(int classId) {
        init(classId);
    }

    public static void initNative(int classId) {
        init(classId);
    }
}
