/*
 * Tests HttpTextFetcher.fetch against a real HTTP server on a free loopback port. One path returns
 * a two-line body broken by CRLF. The tests check the returned text, and that an unknown path and
 * a refused connection each give null.
 */
package app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpTextFetcherTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port; url() reads the chosen one back from the
        // server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/text", exchange -> {
            byte[] body = "first line\r\nsecond line".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void fetchReturnsBodyWithEachLineEndingInNewline() {
        // The CRLF in the body comes back as \n, and the last line gains a trailing \n as well.
        assertEquals("first line\nsecond line\n", new HttpTextFetcher().fetch(url("/text")));
    }

    @Test
    public void errorStatusAndClosedPortGiveNull() throws Exception {
        // No context is registered for /missing, so the server answers 404.
        assertNull(new HttpTextFetcher().fetch(url("/missing")));
        int closedPort;
        // Binding a socket and then closing it leaves a port with nothing listening, so the fetch
        // below fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertNull(new HttpTextFetcher().fetch("http://127.0.0.1:" + closedPort + "/text"));
    }
}
