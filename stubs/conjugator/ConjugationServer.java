// Stand-in for the conjugation service that tempiverbo downloads from: a small HTTP server on loopback.
// GET /?verbo=<verb> answers an HTML page with the forms of a regular Spanish infinitive (-ar, -er, -ir), also
// reflexive (-se) or negative ("no ..."), in four tenses; anything else gets 404.
// Alone: java -cp target/classes conjugator.ConjugationServer [port]   (port 8080 unless given)
package conjugator;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConjugationServer {
	private static final Pattern INFINITIVE = Pattern.compile("(no )?([a-zñáéíóúü]+)([aei])r(se)?");
	private static final String[] PERSONS = {"yo", "tú", "él/ella", "nosotros", "vosotros", "ellos"};
	private static final String[] PRONOUNS = {"me", "te", "se", "nos", "os", "se"};
	// Each tense: its name, then its endings for -ar, -er and -ir; the future has one set, added to the infinitive.
	private static final String[][] TENSES = {
		{"Presente", "o as a amos áis an", "o es e emos éis en", "o es e imos ís en"},
		{"Pretérito indefinido", "é aste ó amos asteis aron", "í iste ió imos isteis ieron", "í iste ió imos isteis ieron"},
		{"Pretérito imperfecto", "aba abas aba ábamos abais aban", "ía ías ía íamos íais ían", "ía ías ía íamos íais ían"},
		{"Futuro", "é ás á emos éis án"}};

	// The page of the verb's forms, or null when the verb is no such infinitive.
	public static String conjugate(String verb) {
		Matcher m = INFINITIVE.matcher(verb.trim().toLowerCase());
		if (!m.matches())
			return null;
		String stem = m.group(2), infinitive = stem + m.group(3) + "r";
		StringBuilder html = new StringBuilder("<h2>").append(m.group()).append("</h2>");
		for (String[] tense : TENSES) {
			String[] endings = tense[Math.min(1 + "aei".indexOf(m.group(3)), tense.length - 1)].split(" ");
			html.append("<h3>").append(tense[0]).append("</h3>");
			for (int p = 0; p < 6; p++)
				html.append(PERSONS[p]).append(m.group(1) == null ? " " : " no ").append(m.group(4) == null ? "" : PRONOUNS[p] + " ")
						.append(tense.length == 2 ? infinitive : stem).append(endings[p]).append("<br>");
		}
		return html.toString();
	}
	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String verb = query != null && query.startsWith("verbo=") ? URLDecoder.decode(query.substring(6), "UTF-8") : "";
			String page = conjugate(verb);
			byte[] body = (page != null ? page : "Not a Spanish infinitive: " + verb).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Conjugation service on http://127.0.0.1:" + (args.length > 0 ? args[0] : "8080") + "/");
	}
}
