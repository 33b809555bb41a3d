/*
 * Starts a JDK HttpServer on a free loopback port that answers /picture.png with the app's
 * info.png. It also lets tests run the main looper until an ImageView receives a picture.
 */
package it.syberel.centriestetici;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Serves one small PNG on 127.0.0.1, for the jobs that download a picture. */
class PictureServer {

    static String start() throws IOException {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/info.png"));
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
    }

    /** Runs the main looper until the ImageView shows a picture, for at most five seconds. */
    static void awaitPicture(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 250 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

}
