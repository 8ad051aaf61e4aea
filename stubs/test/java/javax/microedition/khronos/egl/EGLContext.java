// Host stand-in (tests only) for android-all's EGLContext: the real one creates the native EGLImpl, which
// can't load under Robolectric (javax.* stays outside the sandbox), so libGDX's wallpaper backend could not
// initialise. getEGL() answers with a no-op EGL10 whose eglChooseConfig reports one config.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                // args[4] is the num_config out-array, so one config is reported found.
                if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : type == String.class ? "" : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
