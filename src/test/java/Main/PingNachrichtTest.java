/*
 * Runs each of the plug-in's jobs end to end. A test may first write a config.yml, then starts a
 * StandInServer on a temporary folder with the compiled classes, feeds it console lines, and
 * checks what its console printed and what config.yml holds afterwards. All console text goes into
 * one UTF-8 buffer that console() drains, so each start or send returns only the text produced
 * since the previous call. A local HttpServer, started once for the whole class, answers every
 * feed request with the static feed string, and each test resets that string to version 9.9 first.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/**
 * Each job of the plug-in, run in the stand-in server as a server owner would. The update feed is
 * served on 127.0.0.1 through the JVM's proxy settings; an empty feed answers 404.
 */
public class PingNachrichtTest {
	
	private static HttpServer feedServer;
	/**
	 * Volatile because the feed server's dispatcher thread reads it while the test methods set it,
	 * some of them in the middle of a test.
	 */
	private static volatile String feed;
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;
	
	@BeforeClass
	public static void startFeed() throws IOException {
		// Port 0 takes any free port; the proxy port below is read back from the bound address.
		feedServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		feedServer.createContext("/", exchange -> {
			byte[] body = feed.getBytes(StandardCharsets.UTF_8);
			// An empty feed gets a 404 with length -1, which sends no body, so the plug-in's
			// stream fails to open and it logs a warning instead of an update.
			exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			try(OutputStream out = exchange.getResponseBody()){
				out.write(body);
			}
		});
		feedServer.start();
		// With these proxy settings, HttpURLConnection sends requests for http addresses, such as
		// the plug-in's feed address, to this server, and the handler answers every path alike.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(feedServer.getAddress().getPort()));
	}
	
	@AfterClass
	public static void stopFeed() {
		feedServer.stop(0);
	}
	
	@Before
	public void newestVersion() {
		feed = feed("9.9");
	}
	
	private static String feed(String version) {
		// For version 9.9 the item title is PingNachricht v9.9, from which UpdateChecker strips
		// letters and spaces to leave 9.9, and the link ends in /files/9.9.
		return "<rss><channel><title>files</title><item><title>PingNachricht v" + version
				+ "</title><link>http://127.0.0.1/files/" + version + "</link></item></channel></rss>";
	}
	
	private File dataFolder() {
		return new File(folder.getRoot(), "plugins/PingNachricht");
	}
	
	/** A config.yml with the marker, as an owner leaves it after the first start. */
	private void configure(String language, String... lines) throws IOException {
		// Each line becomes a single-quoted list entry under PlayerCountMessage, so a line &a is
		// written as - '&a'.
		StringBuilder yaml = new StringBuilder("PingNachricht:\n  Auto-Updater: true\n  Language: " + language + "\n  PlayerCountMessage:\n");
		for(String line : lines){
			yaml.append("  - '").append(line).append("'\n");
		}
		dataFolder().mkdirs();
		new File(dataFolder(), "RESET.FILE").createNewFile();
		Files.write(new File(dataFolder(), "config.yml").toPath(), yaml.toString().getBytes(StandardCharsets.UTF_8));
	}
	
	private String start() throws Exception {
		// Builds a fresh server each time, loading the plug-in from target/classes, so the classes
		// must be built first; the auto-flushing UTF-8 stream keeps § intact in the buffer.
		server = new StandInServer(folder.getRoot(), new File("target/classes"), new PrintStream(output, true, "UTF-8"));
		return console();
	}
	
	private String send(String... lines) throws Exception {
		for(String line : lines){
			// Each line returns only once the main thread has run it, so its direct replies are
			// already in the buffer; replies from delayed tasks need server.stop().
			server.line(line);
		}
		return console();
	}
	
	private String console() throws IOException {
		String text = output.toString("UTF-8");
		output.reset();
		return text;
	}
	
	private String config() throws IOException {
		return new String(Files.readAllBytes(new File(dataFolder(), "config.yml").toPath()), StandardCharsets.UTF_8);
	}
	
	@Test
	public void firstStartWritesTheDefaultsAndLogsTheUpdate() throws Exception {
		String log = start();
		assertTrue(config().contains("Auto-Updater: true\n  Language: en\n"));
		assertTrue(log.contains("[PingNachricht] A new version is aviable!\n"));
		assertTrue(log.contains("[PingNachricht] New Version: 9.9\n[PingNachricht] \n[PingNachricht] Link:\n[PingNachricht] http://127.0.0.1/files/9.9\n"));
		String[] players = send("ping").split("\n");
		// The default config yields 12 player-list lines, and the second of them is the default
		// message.
		assertEquals(12, players.length);
		assertEquals("§7This is your Message!", players[1]);
	}
	
	@Test
	public void restartKeepsTheOwnersChanges() throws Exception {
		start();
		server.stop();
		assertTrue(new File(dataFolder(), "RESET.FILE").exists());
		// The new line is written with its quotes so that YAML still reads it as text starting
		// with &. The German log then shows the changed language was read, and the unchanged file
		// shows nothing was rewritten.
		String changed = config().replace("Language: en", "Language: de").replace("§7This is your Message!", "'&aMine'");
		Files.write(new File(dataFolder(), "config.yml").toPath(), changed.getBytes(StandardCharsets.UTF_8));
		assertTrue(start().contains("[PingNachricht] Eine neue Version ist verfuegbar!\n"));
		assertEquals(changed, config());
		assertEquals("§aMine", send("ping").split("\n")[1]);
	}
	
	@Test
	public void pingListsTheConfiguredLinesWithColourCodes() throws Exception {
		configure("en", "&aGreen &lbold", "&&x && §7gray");
		start();
		// &a and &l become § codes. An & followed by another &, by x or by a space is no code and
		// stays as it is, and the § already present is kept.
		assertEquals("§aGreen §lbold\n&&x && §7gray\n", send("ping"));
	}
	
	@Test
	public void helpAnswersBothNamesInTheConfiguredLanguage() throws Exception {
		configure("de");
		start();
		String help = send("/pn");
		assertTrue(help.contains("[Steve] §7Haupt-Befehl!\n"));
		// The alias and the command name reach the same command, so both answers match.
		assertEquals(help, send("/PingNachricht"));
	}
	
	@Test
	public void languageListsSwitchesAndSaves() throws Exception {
		configure("en");
		start();
		assertTrue(send("/pn language").contains("[Steve] §a» English: en [Selected]\n[Steve] §7Portuguese: pt-br\n"));
		assertEquals("[Steve] §b§lPingNachricht §7» Idioma alterado para: §aPortuguês\n", send("/pn language pt-br"));
		assertTrue(config().contains("Language: pt-br\n"));
		// An unknown code such as xx changes nothing and lists the languages as a bare /pn
		// language does, now in Portuguese.
		assertTrue(send("/pn language xx").contains("[Steve] §a» Português: pt-br [selecionado]\n"));
		send("/pn language fr");
		String french = send("/pn language");
		assertTrue(french.contains("[Steve] §7Allemande: de\n[Steve] §7Anglais: en\n[Steve] §7Portugais: pt-br\n[Steve] §a» Francais: fr [sélectionné]\n"));
		assertEquals(french, send("/pn language xx"));
	}
	
	@Test
	public void checkStagesTheNewVersion() throws Exception {
		start();
		long started = System.currentTimeMillis();
		assertEquals("[Steve] §b§lPingNachricht §7» Starting the matrix...\n", send("/pn check"));
		server.stop();
		// stop() waits for the delayed tasks, so the elapsed time covers their delays: at least
		// 4000 ms, which is 80 ticks at 50 ms each.
		assertTrue(System.currentTimeMillis() - started >= 4000);
		String report = console();
		assertTrue(report.startsWith("[Steve] §b§lPingNachricht §7» Fluxkompensator fluctuates...\n"));
		assertTrue(report.contains("[Steve] §7New Version: §69.9\n[Steve] \n[Steve] §7Link:\n[Steve] §3http://127.0.0.1/files/9.9\n"));
	}
	
	@Test
	public void noUpdateWhenTheFeedIsUnreadableOrCurrent() throws Exception {
		feed = "";
		String log = start();
		assertTrue(log.startsWith("[PingNachricht] Could not read the update feed http://dev.bukkit.org/bukkit-plugins/pingnachricht/files.rss"));
		// The lower-case word catches the update message, A new version is aviable!, which must
		// not appear.
		assertFalse(log.contains("version"));
		// The check command reads the feed again, and its version must now match the plug-in's
		// own, so no update is reported.
		feed = feed("1.0");
		send("/pn check");
		server.stop();
		assertTrue(console().endsWith("[Steve] §b§lPingNachricht §7» Fluxkompensator fluctuates...\n[Steve] \n"
				+ "[Steve] §7§m----------{§r §b§lPingNachricht §7§m}----------\n[Steve] \n[Steve] §7There is no new Version aviable...\n[Steve] \n"));
	}
	
	@Test
	public void playerWithoutPermissionIsRefused() throws Exception {
		configure("fr");
		start();
		// After deop Steve, only the refused command prints anything, and config.yml still holds
		// fr.
		assertEquals("[Steve] §b§lPingNachricht §7» §4Tu n'as pas la permission de faire ca!\n[Steve] \n", send("deop Steve", "/pn language de"));
		assertTrue(config().contains("Language: fr"));
	}
	
	@Test
	public void consoleIsAnsweredInTheLog() throws Exception {
		start();
		// A line without a slash is sent by the console sender, whose messages print without the
		// [Steve] prefix.
		assertEquals("[PingNachricht] » The command '/PingNachricht' is only for players!\n", send("pn"));
	}
}
