package sas.sipremcol.co.solscr.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the backend stand-in (stubs/backend/server.py) on 127.0.0.1 at a free port and points the app's
 * service calls at it through the system property that the app reads (solscr.base_url).
 */
public final class Backend implements AutoCloseable {

    private final Process process;
    public final String url;
    /** What the stand-in printed after its first line (e.g. the SMS it would have sent). */
    public final List<String> output = new CopyOnWriteArrayList<>();

    private Backend(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static Backend start() throws Exception {
        return start(new File("stubs/backend/seed.json"));
    }

    /** The same with the data of another seed file, e.g. a copy of the stand-in's with a value changed. */
    public static Backend start(File seed) throws Exception {
        Process p = new ProcessBuilder("python3", new File("stubs/backend/server.py").getAbsolutePath(), "--port", "0",
                "--seed", seed.getAbsolutePath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)/").matcher(String.valueOf(out.readLine()));
        if (!m.find()) {
            p.destroy();
            throw new IllegalStateException("backend stand-in did not start");
        }
        Backend backend = new Backend(p, m.group());
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) backend.output.add(line);
            } catch (Exception ignored) {
                // the process ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        System.setProperty("solscr.base_url", backend.url);
        return backend;
    }

    @Override
    public void close() {
        System.clearProperty("solscr.base_url");
        process.destroy();
    }
}
