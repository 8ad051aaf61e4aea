// Host stand-in (tests only) for the GPU: GL10/GL20 answers with nothing drawn, so that libGDX's
// SpriteBatch, Stage and Texture run. Shaders and programs "compile" and "link" (ids 1, status 1),
// glGenTexture hands out a new name each time, glGetString names OpenGL ES 2.0, and every other
// call returns 0, false or "".
package host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class GlStandIn {
    private static int textures;

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            // Texture names start at 1 and are never reused, so textures stay apart.
            if (name.equals("glGenTexture")) return ++textures;
            if (name.equals("glGetString")) return (int) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            Class<?> returnType = method.getReturnType();
            return returnType == boolean.class ? false : returnType == int.class ? 0 : returnType == String.class ? "" : null;
        });
    }
}
