/*
 * Starts a local VersionServer over a temporary folder holding an apk and its release.properties,
 * points the client's base url at it, and checks the version JSON the client receives.
 */
package network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void latestVersionIsTheServersRelease() throws Exception {
        File dir = folder.getRoot();
        Files.write(new File(dir, "oldccdcam-1.2.apk").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "release.properties").toPath(),
                "version=1.2\ncontent=新滤镜\nis_enforce=1\nfile=oldccdcam-1.2.apk\n"
                        .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address.
        HttpServer server = VersionServer.start(0, dir);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("api.base.url", base);
        try {
            // blockingFirst waits for the first response; data mirrors the properties file, and
            // download_url is base plus download/ plus the file name.
            JsonObject json = ApiClient.getInstance().getServiceFactory()
                    .create(VersionService.class).getLatestVersion().blockingFirst();
            assertEquals(200, json.get("code").getAsInt());
            JsonObject data = json.getAsJsonObject("data");
            assertEquals("1.2", data.get("version").getAsString());
            assertEquals("新滤镜", data.get("content").getAsString());
            assertEquals(1, data.get("is_enforce").getAsInt());
            assertEquals(base + "download/oldccdcam-1.2.apk",
                    data.get("download_url").getAsString());
        } finally {
            // Cleared and stopped even on failure so other tests see no base url override and no
            // open port.
            System.clearProperty("api.base.url");
            server.stop(0);
        }
    }
}
