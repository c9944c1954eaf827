package Main;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Reads the plug-in's files feed (RSS): its first item is the newest file.
 */
public class UpdateChecker {
	
	private PingNachricht plugin;
	private String feedAddress;
	private String version;
	private String link;
	
	public UpdateChecker(PingNachricht plugin, String feedAddress){
		this.plugin = plugin;
		this.feedAddress = feedAddress;
	}
	
	/**
	 * Reads the feed and returns true when its newest version differs from the plug-in's own.
	 * An unreadable feed is logged as a warning and counts as no update.
	 */
	public boolean updateNeedet(){
		try(InputStream input = new URL(feedAddress).openStream()){
			// Only the first item is read; with no item, item(0) is null and the
			// NullPointerException lands in the catch below.
			Element item = (Element)DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getElementsByTagName("item").item(0);
			// "PingNachricht v1.1" gives "1.1"
			version = item.getElementsByTagName("title").item(0).getTextContent().replaceAll("[a-zA-Z ]", "");
			link = item.getElementsByTagName("link").item(0).getTextContent();
			// Compared as text, so any difference, an older version too, counts as an update.
			return !version.equals(plugin.getDescription().getVersion());
		}catch(Exception e){
			plugin.getLogger().warning("Could not read the update feed " + feedAddress + ": " + e);
			return false;
		}
	}
	
	/**
	 * Null until a feed has been read.
	 */
	public String getVersion(){
		return version;
	}
	
	public String getlink(){
		return link;
	}
}
