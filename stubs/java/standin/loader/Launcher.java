// Stand-in for Fabric Loader (not the real loader): reads fabric.mod.json, sets up Mixin, runs the entrypoints and the game.
package standin.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Throwable {
        boolean client = args.length > 0 && args[0].equals("client");
        JsonObject mod = readModJson();

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment()
                .setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        for (JsonElement config : array(mod, "mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.gotoDefaultPhase();

        ClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader(), service.createTransformer());
        Thread.currentThread().setContextClassLoader(loader);
        try {
            for (String name : entrypoints(mod, "main")) {
                ((ModInitializer) create(loader, name)).onInitialize();
            }
            if (client) {
                for (String name : entrypoints(mod, "client")) {
                    ((ClientModInitializer) create(loader, name)).onInitializeClient();
                }
            }
            loader.loadClass("standin.game.Game").getMethod("run", boolean.class).invoke(null, client);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static JsonObject readModJson() throws Exception {
        // Only the first fabric.mod.json on the class path is read, so one mod is set up; Fabric
        // Loader finds every mod on the class path and in the mods folder.
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json not found on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static Iterable<JsonElement> array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : List.of();
    }

    /** Class names of one kind of entrypoint: items are "class.Name" or {"adapter": ..., "value": "class.Name"}. */
    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        for (JsonElement item : array(mod.getAsJsonObject("entrypoints"), kind)) {
            // The adapter of an object item is ignored and create always uses INSTANCE or the
            // no-arg constructor; Fabric Loader hands the value to the language adapter the item
            // names.
            names.add(item.isJsonObject() ? item.getAsJsonObject().get("value").getAsString() : item.getAsString());
        }
        return names;
    }

    /** A Kotlin object's INSTANCE, or else a new instance made with the no-arg constructor. */
    private static Object create(ClassLoader loader, String name) throws Exception {
        Class<?> type = Class.forName(name, true, loader);
        try {
            return type.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            return type.getDeclaredConstructor().newInstance();
        }
    }
}
