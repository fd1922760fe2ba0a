package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the JS engine's side. Reads the file named by -Dcalls, one GameInterface call a
 * line (the method's name and its arguments, separated by tabs), calls each by name as the engine's
 * reflection bridge does, and prints what comes back. The game starts as in the tests. Run it with
 * mvn -q test -Dtest=GameConsole -Dcalls=FILE -Dquicksdk.gameType=pmrx
 */
public class GameConsole extends GameTestBase {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.split("\t");
            String[] args = Arrays.copyOfRange(parts, 1, parts.length);
            Method method = find(parts[0], args.length);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                values[i] = type == int.class ? (Object) Integer.parseInt(args[i])
                        : type == boolean.class ? (Object) Boolean.parseBoolean(args[i]) : args[i];
            }
            System.out.println("> " + line.replace('\t', ' '));
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("= " + result);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Method find(String name, int argCount) {
        for (Method method : GameInterface.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("no GameInterface." + name + " with " + argCount + " arguments");
    }
}
