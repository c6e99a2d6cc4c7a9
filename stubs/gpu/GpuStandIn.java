// Stand-in for the phone's GPU, which Robolectric does not have: libGDX's GL20 and the GL10 that
// GLSurfaceView hands to the renderer. It gives ids to glGen* and glCreate*, reports shaders compiled,
// programs linked and framebuffers complete, names an OpenGL ES 2.0 context, and draws nothing.
package gpu;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GpuStandIn {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private GpuStandIn() {
    }

    public static GL20 gl20() {
        return (GL20) create(GL20.class);
    }

    public static GL10 gl10() {
        return (GL10) create(GL10.class);
    }

    private static Object create(Class<?> type) {
        return Proxy.newProxyInstance(GpuStandIn.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            switch (name) {
                case "glGetString":
                    // Only GL_VERSION gets a string, and GL_VENDOR, GL_RENDERER and GL_EXTENSIONS
                    // come back empty, unlike a real driver.
                    return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
                case "glCheckFramebufferStatus":
                    return GL20.GL_FRAMEBUFFER_COMPLETE;
                case "glGetShaderiv":
                case "glGetProgramiv":
                    int pname = (Integer) args[1];
                    if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) ((IntBuffer) args[2]).put(0, 1);
                    return null;
                case "glGetIntegerv":
                    // Every glGetIntegerv query gets 4096 whatever its pname, whereas a real GL
                    // driver answers each parameter with its own value.
                    if (args[1] instanceof IntBuffer) ((IntBuffer) args[1]).put(0, 4096);
                    return null;
                case "glGetShaderInfoLog":
                case "glGetProgramInfoLog":
                    return "";
                case "glGenBuffers":
                case "glGenTextures":
                case "glGenFramebuffers":
                case "glGenRenderbuffers":
                    if (args.length == 2 && args[1] instanceof IntBuffer) {
                        IntBuffer ids = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, nextId.getAndIncrement());
                        return null;
                    }
                    return nextId.getAndIncrement();
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "GPU stand-in";
            }
            if (name.startsWith("glGen") || name.startsWith("glCreate")) return nextId.getAndIncrement();
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return Boolean.FALSE;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        });
    }
}
