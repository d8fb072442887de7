package stubs.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import unnamed.ServerConfig;

/**
 * The program's start on this machine. Robolectric stands in for the Android device that would
 * host the app. It starts the backend stand-in, then boots the application that the manifest
 * names, as a phone would.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        StandInServer.start(8085);
        Result result = new JUnitCore().run(Request.aClass(Host.class));
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        StandInServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void start() {
            System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                    + ", server " + ServerConfig.baseUrl);
        }
    }
}
