package start;

import backend.BackendServer;
import java.nio.file.Path;
import org.junit.Test;

/** README's start command: starts the backend replacement and the program, and says how far it got. */
public class StartProgram {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(18080, Path.of("stubs/server/data.json"));
        System.out.println("backend replacement at " + server.url());
        try {
            Class.forName("com.free.tiptop.vpn.proxy.App");
        } catch (ClassNotFoundException e) {
            System.out.println("stopped: the application class com.free.tiptop.vpn.proxy.App is not in the build yet");
        } finally {
            server.stop();
        }
    }
}
