// Stand-in for the online translation provider, which can't be reached here: a small HTTP server on
// this machine, at the address of the template in src/main/assets/provider.txt. It answers the request
// Translator makes (sl and tl: en and ar_SA either way, q: the text) with the JSON array whose
// [0][0][0] is the translation, made word by word from the English-Arabic list words.tsv beside this
// file; a word it doesn't know stays as it is. Run it alone with main, or start() it from a test.
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer {

    static final String PROVIDER = "src/main/assets/provider.txt";
    static final String WORDS = "stubs/server/words.tsv";

    private static HttpServer server;
    private static final Map<String, String> enToAr = new HashMap<>();
    private static final Map<String, String> arToEn = new HashMap<>();

    public static void main(String[] args) throws IOException {
        System.out.println("Translation server at " + start());
    }

    /** Starts the server once; a port already taken is taken to be this server, started elsewhere. */
    public static synchronized URL start() throws IOException {
        URL template = new URL(Files.readAllLines(Paths.get(PROVIDER)).get(0).trim());
        if (server != null)
            return template;
        for (String line : Files.readAllLines(Paths.get(WORDS), StandardCharsets.UTF_8)) {
            String[] pair = line.split("\t");
            enToAr.put(pair[0], pair[1]);
            arToEn.putIfAbsent(pair[1], pair[0]);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(template.getHost(), template.getPort()), 0);
        } catch (BindException e) {
            return template;
        }
        server.createContext(template.getPath(), TranslationServer::handle);
        server.start();
        return template;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            int eq = param.indexOf('=');
            if (eq > 0)
                params.put(param.substring(0, eq), URLDecoder.decode(param.substring(eq + 1), "UTF-8"));
        }
        String sl = params.get("sl"), tl = params.get("tl"), q = params.get("q");
        Map<String, String> words = "en".equals(sl) && "ar_SA".equals(tl) ? enToAr
                : "ar_SA".equals(sl) && "en".equals(tl) ? arToEn : null;
        byte[] body;
        int status = 200;
        if (words == null || q == null || q.trim().isEmpty()) {
            status = 400;
            body = "bad request".getBytes(StandardCharsets.UTF_8);
        } else {
            StringBuilder out = new StringBuilder();
            for (String word : q.trim().split("\\s+")) {
                String key = words == enToAr ? word.toLowerCase() : word;
                out.append(out.length() > 0 ? " " : "").append(words.getOrDefault(key, word));
            }
            body = ("[[[" + json(out.toString()) + "," + json(q) + ",null,null,1]],null," + json(sl) + "]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** A JSON string, with everything outside printable ASCII escaped. */
    private static String json(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\')
                b.append('\\').append(c);
            else if (c < 0x20 || c > 0x7e)
                b.append(String.format("\\u%04x", (int) c));
            else
                b.append(c);
        }
        return b.append('"').toString();
    }
}
