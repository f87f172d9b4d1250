package com.tordera.brandapp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Starts stubs/brand-server/server.py once per test JVM on a free local port and points the app at it
 * through the "brand.server.url" setting that DataConstants reads.
 */
public final class BrandServer {
    private static Process process;
    private static String url;

    private BrandServer() {
    }

    public static synchronized String start() throws Exception {
        if (process != null && process.isAlive()) return url;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return start(port);
    }

    /** Starts it on the given port; the start command uses the app's default address, port 8765. */
    public static synchronized String start(int port) throws Exception {
        if (process != null && process.isAlive()) return url;
        process = new ProcessBuilder("python3", "stubs/brand-server/server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = reader.readLine();
        if (line == null) throw new IllegalStateException("brand server did not start");
        Thread drain = new Thread(() -> {
            try {
                while (reader.readLine() != null) ;
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        Runtime.getRuntime().addShutdownHook(new Thread(BrandServer::stop));
        url = "http://127.0.0.1:" + port + "/";
        System.setProperty("brand.server.url", url);
        return url;
    }

    /** Stops the server, so the app meets a server that is down. */
    public static synchronized void stop() {
        if (process != null) process.destroy();
        try {
            if (process != null) process.waitFor();
        } catch (InterruptedException ignored) {
        }
        process = null;
    }

    /** POSTs a JSON body to an admin call (see PROTOCOL in stubs/brand-server/server.py) and returns the answer. */
    public static String admin(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
