/*
 * Runs the stub backend as a separate JVM made from target/test-classes and the Gson jar. It
 * merges the child's stdout and stderr into a shared log that a daemon thread fills. port picks a
 * free local port once and keeps it in a system property, so start and baseUrl reuse that one
 * address. start stops any earlier child, clears the log and blocks until the child prints that it
 * is listening. The call fails after 20 seconds or once the child exits. lastSmsCode reads the
 * verification codes the server printed into that log.
 */
package com.telvorix.aidrawmerchant;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs stubs/server (stubserver.StubServer) as a child process on this machine, freshly seeded from
 * its data file. The port is chosen once per JVM and handed to the app through its server setting,
 * the system property aidrawmerchant.server.url.
 */
public final class StubServerProcess {
    private static final String URL_PROPERTY = "aidrawmerchant.server.url";
    /**
     * The running child, or null when none is running; it is only read or replaced inside the
     * synchronized start and stop.
     */
    private static Process process;
    /**
     * Copy-on-write lets the drain thread append lines while start's wait loop and lastSmsCode
     * iterate without a lock.
     */
    private static final List<String> log = new CopyOnWriteArrayList<>();

    private StubServerProcess() {
    }

    public static synchronized int port() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            // Port 0 makes the OS pick a free port; only its number is kept, and the socket closes
            // at the end of the try.
            try (ServerSocket socket = new ServerSocket(0)) {
                url = "http://localhost:" + socket.getLocalPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(URL_PROPERTY, url);
        }
        return Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"));
    }

    public static String baseUrl() {
        // Called only for its side effect of setting the property if it is still unset.
        port();
        return System.getProperty(URL_PROPERTY);
    }

    /** Starts a fresh server (state from the data file), stopping the previous one. */
    public static synchronized void start() throws Exception {
        // Stopping first keeps at most one child per JVM, so each start reloads the server's state
        // from the data file.
        stop();
        log.clear();
        // the jar Gson was loaded from: "jar:file:/…/gson-x.jar!/com/google/gson/Gson.class"
        String gsonClass = Gson.class.getClassLoader().getResource("com/google/gson/Gson.class").toString();
        // substring(4) drops the leading jar: and the cut at !/ drops the entry inside the jar,
        // which leaves the jar's file URI; it is then turned into a path for the classpath.
        String gson = new File(new java.net.URI(gsonClass.substring(4, gsonClass.indexOf("!/")))).getPath();
        // Resolved against the working directory, so the tests must run from the directory that
        // holds target/test-classes.
        String classes = new File("target/test-classes").getAbsolutePath();
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classes + File.pathSeparator + gson,
                "stubserver.StubServer", String.valueOf(port()), "stubs/server/data.json");
        // With the streams merged, a single reader sees every line, and any startup error ends up
        // in the exception message below.
        builder.redirectErrorStream(true);
        process = builder.start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        Thread drain = new Thread(() -> {
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    log.add(line);
                }
            } catch (IOException ignored) {
                // the process ended
            }
        }, "stub-server-log");
        // A daemon thread, so a reader blocked on the child's output never keeps the JVM alive.
        drain.setDaemon(true);
        drain.start();
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 20 ms; the isAlive check fails at once when the child dies early, instead of
        // waiting out the 20-second deadline.
        while (log.stream().noneMatch(l -> l.contains("listening on port"))) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("stub server did not start: " + log);
            }
            Thread.sleep(20);
        }
    }

    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            // Gives the child up to five seconds to exit so that its port is released before a
            // following start; the result is not checked.
            process.waitFor(5, TimeUnit.SECONDS);
            process = null;
        }
    }

    /** The newest SMS code the server printed for the mobile, or null. */
    public static String lastSmsCode(String mobile) {
        // The mobile is quoted, so it is matched literally, and only the digits after the colon
        // are captured.
        Pattern pattern = Pattern.compile("SMS code for " + Pattern.quote(mobile) + ": (\\d+)");
        String code = null;
        for (String line : log) {
            Matcher m = pattern.matcher(line);
            // There is no break, so later matches overwrite earlier ones; the code returned is the
            // last one the server printed for that mobile.
            if (m.find()) code = m.group(1);
        }
        return code;
    }
}
