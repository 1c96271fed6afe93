// Stand-in for Fabric Loader (not the real loader): a child-first class loader that weaves mixins into classes.
package standin.loader;

import java.io.IOException;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    /** Packages that must stay a single copy, loaded by the parent only. */
    private static final String[] PARENT_ONLY = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.w3c.", "org.xml.",
        "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.slf4j.",
        "standin.loader.", "kotlin.", "net.fabricmc.api.",
    };

    static {
        registerAsParallelCapable();
    }

    private final IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("standin-transforming", parent);
        this.transformer = transformer;
    }

    private static boolean parentOnly(String name) {
        for (String prefix : PARENT_ONLY) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentOnly(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes;
                try {
                    bytes = StandInMixinService.classBytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                byte[] woven = bytes != null ? transformer.transformClassBytes(name, name, bytes) : null;
                if (woven == null) {
                    return super.loadClass(name, resolve);
                }
                // The class gets the default protection domain and so no code source; Fabric
                // Loader gives each class the code source of the jar or folder it came from.
                type = defineClass(name, woven, 0, woven.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }
}
